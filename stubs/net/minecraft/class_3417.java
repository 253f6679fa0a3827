// Minecraft stand-in: SoundEvents (class_3417), the sounds this mod plays.
package net.minecraft;

public class class_3417 {
    /**
     * Each sound holds only its field name as its id, where the game's sound events are keyed by a
     * namespaced identifier.
     */
    public static final class_3414 field_14600 = new class_3414("field_14600");
    public static final class_3414 field_14627 = new class_3414("field_14627");
    public static final class_3414 field_14680 = new class_3414("field_14680");
    public static final class_3414 field_14682 = new class_3414("field_14682");
    public static final class_3414 field_14691 = new class_3414("field_14691");
    public static final class_3414 field_14722 = new class_3414("field_14722");
    public static final class_3414 field_14799 = new class_3414("field_14799");
    public static final class_3414 field_14858 = new class_3414("field_14858");
    public static final class_3414 field_14873 = new class_3414("field_14873");
    public static final class_3414 field_14879 = new class_3414("field_14879");
    public static final class_3414 field_14880 = new class_3414("field_14880");
    public static final class_3414 field_14919 = new class_3414("field_14919");
    public static final class_3414 field_14970 = new class_3414("field_14970");
    public static final class_3414 field_14976 = new class_3414("field_14976");
    public static final class_3414 field_15000 = new class_3414("field_15000");
    public static final class_3414 field_15030 = new class_3414("field_15030");
    public static final class_3414 field_15091 = new class_3414("field_15091");
    public static final class_3414 field_15119 = new class_3414("field_15119");
    public static final class_3414 field_15174 = new class_3414("field_15174");
    public static final class_3414 field_15219 = new class_3414("field_15219");
    public static final class_3414 field_15231 = new class_3414("field_15231");
    public static final class_3414 field_20606 = new class_3414("field_20606");
    public static final class_3414 field_33439 = new class_3414("field_33439");
    public static final class_3414 field_37320 = new class_3414("field_37320");
    public static final class_3414 field_49045 = new class_3414("field_49045");
}
