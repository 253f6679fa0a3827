// Minecraft stand-in: the shulker (class_1606), a hostile mob that, as in the game, is no class_1588.
package net.minecraft;

public class class_1606 extends class_1308 {
    public class_1606(class_1937 world) {
        super(world, "shulker", 30.0F);
    }
}
