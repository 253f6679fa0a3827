// Minecraft stand-in: the goat (class_6053), a neutral mob.
package net.minecraft;

public class class_6053 extends class_1308 {
    public class_6053(class_1937 world) {
        super(world, "goat", 10.0F);
    }
}
