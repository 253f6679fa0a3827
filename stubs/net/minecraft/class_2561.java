// Minecraft stand-in: Text (class_2561), a literal message.
package net.minecraft;

public record class_2561(String string) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    /** The plain text, without the § formatting codes. */
    @Override
    public String toString() {
        return string.replaceAll("§.", "");
    }
}
