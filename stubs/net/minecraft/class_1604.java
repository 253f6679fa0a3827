// Minecraft stand-in: the pillager (class_1604), a hostile mob.
package net.minecraft;

public class class_1604 extends class_1588 {
    public class_1604(class_1937 world) {
        super(world, "pillager", 24.0F);
    }
}
