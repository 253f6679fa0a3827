// Minecraft stand-in: DamageSources (class_8109), the sources this mod asks the world for.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282("magic", null);
    }

    public class_1282 method_48802(class_1657 player) {
        return new class_1282("player", player);
    }

    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return new class_1282("explosion", attacker);
    }
}
