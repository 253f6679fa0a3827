// Minecraft stand-in: the zombie (class_1642), a hostile mob and the parent of husk and drowned.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1937 world) {
        this(world, "zombie");
    }

    protected class_1642(class_1937 world, String name) {
        super(world, name, 20.0F);
    }
}
