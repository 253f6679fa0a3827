// Minecraft stand-in: SmallFireballEntity (class_1677).
package net.minecraft;

/**
 * Unlike the game's small fireball, this stub defines no hit or fire-setting.
 */
public class class_1677 extends class_1676 {
    public class_1677(class_1937 world, class_1309 owner, class_243 velocity) {
        super(world, "small_fireball");
        method_7432(owner);
        method_33574(owner.method_19538());
        method_18799(velocity);
    }
}
