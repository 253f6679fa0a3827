// Minecraft stand-in: ToolMaterial (class_9886), netherite with its attack damage bonus.
package net.minecraft;

public record class_9886(float attackDamageBonus) {
    public static final class_9886 field_52590 = new class_9886(4.0F);
}
