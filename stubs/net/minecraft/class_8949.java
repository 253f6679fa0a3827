// Minecraft stand-in: the breeze (class_8949), a hostile mob.
package net.minecraft;

public class class_8949 extends class_1588 {
    public class_8949(class_1937 world) {
        super(world, "breeze", 30.0F);
    }
}
