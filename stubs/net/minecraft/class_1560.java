// Minecraft stand-in: the enderman (class_1560), a hostile mob.
package net.minecraft;

public class class_1560 extends class_1588 {
    public class_1560(class_1937 world) {
        super(world, "enderman", 40.0F);
    }
}
