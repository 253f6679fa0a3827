// Minecraft stand-in: Registry (class_2378), the registered values by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // Overwrites a duplicate key, which the game's registry rejects with an exception.
        registry.entries.put(key.value(), entry);
        return entry;
    }

    public Map<class_2960, T> entries() {
        return entries;
    }
}
