// Minecraft stand-in: EntityType (class_1299), the types this mod creates.
package net.minecraft;

import java.util.function.Function;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1634> field_6059 = new class_1299<>(class_1634::new);
    public static final class_1299<class_1642> field_6051 = new class_1299<>(class_1642::new);
    public static final class_1299<class_1576> field_6071 = new class_1299<>(class_1576::new);
    public static final class_1299<class_3986> field_17714 = new class_1299<>(class_3986::new);
    public static final class_1299<class_1604> field_6105 = new class_1299<>(class_1604::new);
    public static final class_1299<class_1632> field_6117 = new class_1299<>(class_1632::new);
    public static final class_1299<class_1551> field_6123 = new class_1299<>(class_1551::new);
    public static final class_1299<class_1669> field_6060 = new class_1299<>(class_1669::new);
    public static final class_1299<class_1680> field_6068 = new class_1299<>(world -> new class_1680(class_1299.field_6068, world));
    public static final class_1299<class_1681> field_6144 = new class_1299<>(world -> new class_1681(class_1299.field_6144, world));

    private final Function<class_1937, T> factory;

    private class_1299(Function<class_1937, T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        // Ignores the reason and never yields null; the game's create returns null when the type
        // is not enabled in the world.
        return factory.apply(world);
    }
}
