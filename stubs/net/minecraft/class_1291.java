// Minecraft stand-in: StatusEffect (class_1291).
package net.minecraft;

public record class_1291(String id) {
    @Override
    public String toString() {
        return id;
    }
}
