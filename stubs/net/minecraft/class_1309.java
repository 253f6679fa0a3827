// Minecraft stand-in: LivingEntity (class_1309), with health, status effects and a main hand, and
// the methods the mod's mixins target: damage (method_64397), onDeath (method_6078) and its own
// handleFallDamage (method_5747), which deals the damage of a fall.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public float health;
    public class_1799 mainHand = new class_1799(null);

    protected class_1309(class_1937 world, String name, float health) {
        super(world, name, 0.6F, 1.8F);
        this.health = health;
    }

    /** As in the game, an effect already running is replaced only by a stronger or longer one. */
    public boolean method_6092(class_1293 effect) {
        class_1293 running = effects.get(effect.effect);
        if (running != null && (running.amplifier > effect.amplifier
                || running.amplifier == effect.amplifier && running.duration >= effect.duration)) {
            return false;
        }
        effects.put(effect.effect, effect);
        method_37908().print(this + " gets " + effect);
        return true;
    }

    public boolean method_6012() {
        method_37908().print(this + " loses " + effects.values());
        effects.clear();
        return true;
    }

    public float method_6032() {
        return health;
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    /** Lowers the health; at 0 or below the entity dies and leaves the world. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (health <= 0) {
            return false;
        }
        health -= amount;
        world.print(this + " takes " + amount + " damage from " + source + ", health " + Math.max(health, 0));
        if (health <= 0) {
            method_6078(source);
            world.entities.remove(this);
        }
        return true;
    }

    /**
     * As in the game, the entity's own part of the landing runs first, and then a fall longer than
     * 3 blocks hurts by one point a block beyond that.
     */
    @Override
    public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 damageSource) {
        boolean handled = super.method_5747(fallDistance, damageMultiplier, damageSource);
        int damage = (int) Math.ceil((fallDistance - 3.0) * damageMultiplier);
        if (damage <= 0 || !(method_37908() instanceof class_3218 serverWorld)) {
            return handled;
        }
        return method_64397(serverWorld, damageSource, damage);
    }

    public void method_6078(class_1282 source) {
        method_37908().print(this + " dies");
    }

    /** Effects count down one tick. */
    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
