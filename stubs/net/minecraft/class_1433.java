// Minecraft stand-in: the dolphin (class_1433), a neutral mob.
package net.minecraft;

public class class_1433 extends class_1308 {
    public class_1433(class_1937 world) {
        super(world, "dolphin", 10.0F);
    }
}
