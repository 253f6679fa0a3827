// Minecraft stand-in: SoundEvent (class_3414), named by its field in class_3417.
package net.minecraft;

public record class_3414(String id) {
    @Override
    public String toString() {
        return id;
    }
}
