// Minecraft stand-in: the husk (class_1576), a zombie.
package net.minecraft;

public class class_1576 extends class_1642 {
    public class_1576(class_1937 world) {
        super(world, "husk");
    }
}
