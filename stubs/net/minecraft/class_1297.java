// Minecraft stand-in: Entity (class_1297), with position, rotation and velocity, the two methods
// the mod's mixins target, tick (method_5773) and canFreeze (method_32316), and handleFallDamage
// (method_5747), which living entities override.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId = 1;

    public final String name;
    public int id = nextId++;
    public double x;
    public double y;
    public double z;
    public class_243 velocity = new class_243(0, 0, 0);
    public float pitch;
    public float yaw;
    public boolean sneaking;
    public boolean field_6037;
    private final class_1937 world;
    public UUID uuid = UUID.randomUUID();
    private final float width;
    private final float height;

    protected class_1297(class_1937 world, String name, float width, float height) {
        this.world = world;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        // Eyes sit at 0.9 of the height for every entity here. The game's default is 0.85, and
        // only the player's 1.62 of 1.8 matches this.
        return new class_243(x, y + height * 0.9, z);
    }

    /** The look vector: yaw 0 faces +Z, pitch 90 faces down. */
    public class_243 method_5720() {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad),
                Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public float method_36455() {
        return pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        velocity = velocity.method_1031(deltaX, deltaY, deltaZ);
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
        world.print(this + " teleported to " + method_19538());
    }

    public double method_5858(class_1297 entity) {
        double distance = entity.method_19538().method_1020(method_19538()).length();
        return distance * distance;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /**
     * Empty here, while the game's entity tick runs the base tick (fire, air, portals and the
     * like).
     */
    public void method_5773() {
    }

    /** The entity's own part of a landing deals no damage: living entities override it for that. */
    public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    /**
     * Always true here; the game refuses freezing to freeze-immune entity types.
     */
    public boolean method_32316() {
        return true;
    }

    @Override
    public String toString() {
        return name + "#" + id;
    }
}
