// Minecraft stand-in: ComponentType (class_9331), the key of one data component of a stack.
package net.minecraft;

public record class_9331<T>(String name) {
    @Override
    public String toString() {
        return name;
    }
}
