// Minecraft stand-in: StatusEffectInstance (class_1293), an effect with its ticks left and amplifier.
package net.minecraft;

public class class_1293 {
    final class_1291 effect;
    final int amplifier;
    int duration;

    public class_1293(class_1291 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        // The ambient and particle flags are dropped; the game's instance keeps both.
        this(effect, duration, amplifier);
    }

    @Override
    public String toString() {
        return effect + " for " + duration + " ticks at amplifier " + amplifier;
    }
}
