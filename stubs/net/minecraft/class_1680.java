// Minecraft stand-in: the snowball (class_1680).
package net.minecraft;

public class class_1680 extends class_1676 {
    public class_1680(class_1299<? extends class_1680> type, class_1937 world) {
        super(world, "snowball");
    }
}
