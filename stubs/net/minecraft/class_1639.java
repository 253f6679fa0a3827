// Minecraft stand-in: the wither skeleton (class_1639), a hostile mob.
package net.minecraft;

public class class_1639 extends class_1588 {
    public class_1639(class_1937 world) {
        super(world, "wither_skeleton", 20.0F);
    }
}
