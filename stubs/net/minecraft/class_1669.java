// Minecraft stand-in: EvokerFangsEntity (class_1669).
package net.minecraft;

/**
 * Unlike the game's evoker fangs, this stub has no tick of its own.
 */
public class class_1669 extends class_1297 {
    public class_1309 owner;

    public class_1669(class_1937 world) {
        super(world, "evoker_fangs", 0.5F, 0.8F);
    }

    public void method_7473(class_1309 owner) {
        this.owner = owner;
    }
}
