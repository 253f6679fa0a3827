// Minecraft stand-in: the ghast (class_1571), a hostile mob that, as in the game, is no class_1588.
package net.minecraft;

public class class_1571 extends class_1308 {
    public class_1571(class_1937 world) {
        super(world, "ghast", 10.0F);
    }
}
