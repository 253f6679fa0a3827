// Minecraft stand-in: the vex (class_1634), a hostile mob that lives for the ticks it is given.
package net.minecraft;

public class class_1634 extends class_1588 {
    public int lifeTicks;

    public class_1634(class_1937 world) {
        super(world, "vex", 14.0F);
    }

    public void method_7181(int lifeTicks) {
        this.lifeTicks = lifeTicks;
    }
}
