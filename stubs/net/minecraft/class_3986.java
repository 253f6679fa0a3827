// Minecraft stand-in: the trader llama (class_3986), a neutral mob.
package net.minecraft;

public class class_3986 extends class_1308 {
    public class_3986(class_1937 world) {
        super(world, "trader_llama", 15.0F);
    }
}
