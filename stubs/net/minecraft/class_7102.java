// Minecraft stand-in: the frog (class_7102), a passive mob.
package net.minecraft;

public class class_7102 extends class_1308 {
    public class_7102(class_1937 world) {
        super(world, "frog", 10.0F);
    }
}
