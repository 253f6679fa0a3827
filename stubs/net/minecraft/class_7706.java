// Minecraft stand-in: ItemGroups (class_7706), the key of the Combat tab.
package net.minecraft;

public class class_7706 {
    public static final class_5321<?> field_40202 = new class_5321<>(
            class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", "combat"));
}
