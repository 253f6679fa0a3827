// Minecraft stand-in: the wandering trader (class_3989), a passive mob.
package net.minecraft;

public class class_3989 extends class_1308 {
    public class_3989(class_1937 world) {
        super(world, "wandering_trader", 20.0F);
    }
}
