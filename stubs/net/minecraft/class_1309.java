// Minecraft stand-in: LivingEntity (class_1309), with health, status effects and a main hand, and
// the two methods the mod's mixin targets: damage (method_64397) and onDeath (method_6078).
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
