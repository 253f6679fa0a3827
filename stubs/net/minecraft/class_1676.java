// Minecraft stand-in: ProjectileEntity (class_1676). Its own tick (method_5773), the mixin target,
// moves it by its velocity.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    public class_1297 owner;

    protected class_1676(class_1937 world, String name) {
        super(world, name, 0.25F, 0.25F);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    /** Sends it along the given rotation at the given speed, plus the shooter's own velocity. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(yaw);
        class_243 direction = new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(Math.toRadians(pitch + roll)),
                Math.cos(yawRad) * Math.cos(pitchRad));
        method_18799(direction.method_1029().method_1021(speed).method_1019(shooter.velocity));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_33574(method_19538().method_1019(velocity));
    }
}
