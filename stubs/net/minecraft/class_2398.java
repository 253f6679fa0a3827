// Minecraft stand-in: ParticleTypes (class_2398), the particles this mod spawns.
package net.minecraft;

/**
 * Named by field, not by the game's registered identifier.
 */
public class class_2398 {
    public static final class_2394 field_11214 = new class_2394("field_11214");
    public static final class_2394 field_11215 = new class_2394("field_11215");
    public static final class_2394 field_11231 = new class_2394("field_11231");
    public static final class_2394 field_17909 = new class_2394("field_17909");
    public static final class_2394 field_23114 = new class_2394("field_23114");
}
