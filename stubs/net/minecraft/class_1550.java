// Minecraft stand-in: the elder guardian (class_1550), a guardian.
package net.minecraft;

public class class_1550 extends class_1577 {
    public class_1550(class_1937 world) {
        super(world, "elder_guardian", 80.0F);
    }
}
