// Minecraft stand-in: ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
    /**
     * Two results only; the game also has FAIL.
     */
    field_5811("PASS"), field_5812("SUCCESS");

    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
