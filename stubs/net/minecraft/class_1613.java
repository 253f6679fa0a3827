// Minecraft stand-in: the skeleton (class_1613), a hostile mob.
package net.minecraft;

public class class_1613 extends class_1588 {
    public class_1613(class_1937 world) {
        super(world, "skeleton", 20.0F);
    }
}
