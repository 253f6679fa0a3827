// Minecraft stand-in: the vindicator (class_1632), a hostile mob.
package net.minecraft;

public class class_1632 extends class_1588 {
    public class_1632(class_1937 world) {
        super(world, "vindicator", 24.0F);
    }
}
