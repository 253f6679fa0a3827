// Minecraft stand-in: HostileEntity (class_1588), the parent of the hostile mobs.
package net.minecraft;

public abstract class class_1588 extends class_1308 {
    protected class_1588(class_1937 world, String name, float health) {
        super(world, name, health);
    }
}
