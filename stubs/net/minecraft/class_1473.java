// Minecraft stand-in: the snow golem (class_1473), a passive mob.
package net.minecraft;

public class class_1473 extends class_1308 {
    public class_1473(class_1937 world) {
        super(world, "snow_golem", 4.0F);
    }
}
