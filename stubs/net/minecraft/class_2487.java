// Minecraft stand-in: NbtCompound (class_2487), named values with the typed getters this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    public Optional<Boolean> method_10577(String key) {
        return entries.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
    }

    public void method_10544(String key, long value) {
        entries.put(key, value);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.entries.putAll(entries);
        return copy;
    }

    @Override
    public String toString() {
        // Prints as a Java map, {key=value}, not in the game's SNBT form.
        return entries.toString();
    }
}
