// Minecraft stand-in: ItemStack (class_1799), an item with its data components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No count is kept here, unlike the game's stack.
 */
public final class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    /** A null item makes the empty stack. */
    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        // Item default components are not consulted, unlike the game.
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @Override
    public String toString() {
        return item == null ? "empty" : item + " " + components + (item.method_7886(this) ? " with glint" : "");
    }
}
