// Minecraft stand-in: DamageSource (class_1282), a kind of damage and who dealt it.
package net.minecraft;

public record class_1282(String name, class_1297 attacker) {
    public class_1297 method_5529() {
        return attacker;
    }

    @Override
    public String toString() {
        return attacker == null ? name : name + " " + attacker;
    }
}
