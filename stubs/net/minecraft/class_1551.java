// Minecraft stand-in: the drowned (class_1551), a zombie.
package net.minecraft;

public class class_1551 extends class_1642 {
    public class_1551(class_1937 world) {
        super(world, "drowned");
    }
}
