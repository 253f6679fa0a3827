// Minecraft stand-in: the slime (class_1621), a hostile mob that, as in the game, is no class_1588.
package net.minecraft;

public class class_1621 extends class_1308 {
    public class_1621(class_1937 world) {
        super(world, "slime", 4.0F);
    }
}
