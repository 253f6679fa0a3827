// Minecraft stand-in: World (class_1937). It holds the entities, the solid blocks (the ground below
// y=0 and blocks placed by hand) and a tick counter, and tells every effect on it through print().
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public Consumer<String> output = System.out::println;
    private final Set<List<Integer>> blocks = new HashSet<>();
    private final class_8109 damageSources = new class_8109();
    private long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** The one place where what happens in the world is told, one line each. */
    public void print(String line) {
        output.accept(line);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        print("sound " + sound + " at " + new class_243(x, y, z) + ", volume " + volume + ", pitch " + pitch);
    }

    /**
     * Adds and returns true even for an entity already listed; the game's server world refuses one
     * whose UUID is already loaded.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        print("spawned " + entity + " at " + entity.method_19538());
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Walks the segment in steps of 0.05 and stops at the first solid block. */
    public class_3965 method_17742(class_3959 context) {
        // Ignores the shape, fluid and entity options, and reports the first sample inside a
        // block, not the exact face point the game gives.
        class_243 segment = context.end().method_1020(context.start());
        int steps = Math.max(1, (int) Math.ceil(segment.length() * 20));
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start().method_1019(segment.method_1021((double) i / steps));
            if (isSolid(point)) {
                return new class_3965(class_239.class_240.field_1332, point);
            }
        }
        return new class_3965(class_239.class_240.field_1333, context.end());
    }

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        print("explosion of power " + power + " at " + new class_243(x, y, z) + " by " + entity);
    }

    public void placeBlock(int x, int y, int z) {
        blocks.add(List.of(x, y, z));
    }

    private boolean isSolid(class_243 point) {
        return point.field_1351 < 0 || blocks.contains(List.of((int) Math.floor(point.field_1352),
                (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350)));
    }

    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            entity.method_5773();
        }
    }

    public enum class_7867 {
        field_40891
    }
}
