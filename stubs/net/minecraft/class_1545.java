// Minecraft stand-in: the blaze (class_1545), a hostile mob.
package net.minecraft;

public class class_1545 extends class_1588 {
    public class_1545(class_1937 world) {
        super(world, "blaze", 20.0F);
    }
}
