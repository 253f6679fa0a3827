// Minecraft stand-in: the turtle (class_1481), a passive mob.
package net.minecraft;

public class class_1481 extends class_1308 {
    public class_1481(class_1937 world) {
        super(world, "turtle", 30.0F);
    }
}
