// Fabric API stand-in: the event that lets a mod add entries to an item group. The callbacks are
// kept per group and run by the game, through entries(), when the group's contents are built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, ModifyEntriesEvent> EVENTS = new HashMap<>();

    public static ModifyEntriesEvent modifyEntriesEvent(class_5321<?> key) {
        return EVENTS.computeIfAbsent(key, k -> new ModifyEntriesEvent());
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    public static final class ModifyEntriesEvent {
        private final List<ModifyEntries> callbacks = new ArrayList<>();

        public void register(ModifyEntries callback) {
            callbacks.add(callback);
        }

        /** Runs every callback on a fresh list of entries and returns what they added. */
        public List<class_1792> entries() {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            callbacks.forEach(callback -> callback.modifyEntries(entries));
            return entries.items;
        }
    }

    public static final class FabricItemGroupEntries {
        private final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
