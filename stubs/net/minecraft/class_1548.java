// Minecraft stand-in: the creeper (class_1548), a hostile mob.
package net.minecraft;

public class class_1548 extends class_1588 {
    public class_1548(class_1937 world) {
        super(world, "creeper", 20.0F);
    }
}
