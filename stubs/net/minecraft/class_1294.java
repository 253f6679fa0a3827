// Minecraft stand-in: StatusEffects (class_1294), the effects this mod gives.
package net.minecraft;

/**
 * Plain effects here, where the game's fields hold registry entries.
 */
public class class_1294 {
    public static final class_1291 field_5906 = new class_1291("slow_falling");
    public static final class_1291 field_5913 = new class_1291("jump_boost");
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5900 = new class_1291("dolphins_grace");
    public static final class_1291 field_5907 = new class_1291("resistance");
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5902 = new class_1291("levitation");
    public static final class_1291 field_5905 = new class_1291("invisibility");
    public static final class_1291 field_5918 = new class_1291("fire_resistance");
    public static final class_1291 field_5923 = new class_1291("water_breathing");
    public static final class_1291 field_5899 = new class_1291("poison");
    public static final class_1291 field_5901 = new class_1291("mining_fatigue");
    public static final class_1291 field_5920 = new class_1291("wither");
    public static final class_1291 field_5903 = new class_1291("hunger");
}
