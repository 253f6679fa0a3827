// Minecraft stand-in: the rabbit (class_1463), a passive mob.
package net.minecraft;

public class class_1463 extends class_1308 {
    public class_1463(class_1937 world) {
        super(world, "rabbit", 3.0F);
    }
}
