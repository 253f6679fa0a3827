// Minecraft stand-in: the stray (class_1627), a hostile mob.
package net.minecraft;

public class class_1627 extends class_1588 {
    public class_1627(class_1937 world) {
        super(world, "stray", 20.0F);
    }
}
