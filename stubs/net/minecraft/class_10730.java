// Minecraft stand-in: the cow (class_10730), a passive mob.
package net.minecraft;

public class class_10730 extends class_1308 {
    public class_10730(class_1937 world) {
        super(world, "cow", 10.0F);
    }
}
