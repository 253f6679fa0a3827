// Minecraft stand-in: the evoker (class_1564), a hostile mob.
package net.minecraft;

public class class_1564 extends class_1588 {
    public class_1564(class_1937 world) {
        super(world, "evoker", 24.0F);
    }
}
