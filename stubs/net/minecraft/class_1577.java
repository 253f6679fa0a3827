// Minecraft stand-in: the guardian (class_1577), a hostile mob and the parent of the elder guardian.
package net.minecraft;

public class class_1577 extends class_1588 {
    public class_1577(class_1937 world) {
        this(world, "guardian", 30.0F);
    }

    protected class_1577(class_1937 world, String name, float health) {
        super(world, name, health);
    }
}
