// Minecraft stand-in: the chicken (class_1428), a passive mob.
package net.minecraft;

public class class_1428 extends class_1308 {
    public class_1428(class_1937 world) {
        super(world, "chicken", 4.0F);
    }
}
