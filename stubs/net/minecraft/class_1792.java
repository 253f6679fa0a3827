// Minecraft stand-in: Item (class_1792) and Item.Settings (class_1793), with the members this mod
// calls and overrides.
package net.minecraft;

public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public boolean method_7886(class_1799 stack) {
        // Always false here; the game's item glints when the stack is enchanted.
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        return settings.key.value().toString();
    }

    public static class class_1793 {
        public class_5321<class_1792> key;
        public int maxCount = 64;
        /** Damage added to the wielder's base attack of 1. */
        public float attackDamage;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            // Attack speed is ignored here, unlike the game.
            this.attackDamage = attackDamage + material.attackDamageBonus();
            return this;
        }
    }
}
