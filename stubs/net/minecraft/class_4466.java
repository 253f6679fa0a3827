// Minecraft stand-in: the bee (class_4466), a neutral mob.
package net.minecraft;

public class class_4466 extends class_1308 {
    public class_4466(class_1937 world) {
        super(world, "bee", 10.0F);
    }
}
