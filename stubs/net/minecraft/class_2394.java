// Minecraft stand-in: ParticleEffect (class_2394), named by its field in class_2398.
package net.minecraft;

public record class_2394(String id) {
    @Override
    public String toString() {
        return id;
    }
}
