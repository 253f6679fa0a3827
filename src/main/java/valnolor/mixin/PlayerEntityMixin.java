package valnolor.mixin;

import valnolor.item.MorphSwordItem;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    // All passive abilities based on the stored mob type
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);

        if (mainHand.method_7909() instanceof MorphSwordItem) {
            String ability = MorphSwordItem.getMorphAbility(mainHand);
            applyPassiveEffects(player, ability);
        }
    }

    private void applyPassiveEffects(class_1657 player, String ability) {
        if (ability == null || ability.isEmpty()) return;

        switch (ability) {
            // Chicken - Slow Falling (while sneaking)
            case "chicken":
                if (player.method_5715()) { // Is sneaking
                    // Every passive effect lasts 2 ticks and is renewed every tick. It lapses
                    // within a couple of ticks after the player stops sneaking or switches items.
                    player.method_6092(new class_1293(class_1294.field_5906, 2, 0, true, false));
                }
                break;
            // Frog - Jump Boost III (while sneaking)
            case "frog":
                if (player.method_5715()) {
                    // The amplifier is the level minus one, so 2 gives level III.
                    player.method_6092(new class_1293(class_1294.field_5913, 2, 2, true, false));
                }
                break;

            // Rabbit - Jump Boost II + Speed I
            case "rabbit":
                player.method_6092(new class_1293(class_1294.field_5913, 2, 1, true, false));
                player.method_6092(new class_1293(class_1294.field_5904, 2, 0, true, false));
                break;

            // Slime - No fall damage (handled in FallDamageMixin)
            case "slime":
                if (player.method_6032() <= 6.0f) { // 3 hearts or less
                }
                break;

            // Dolphin - Water Breathing + Dolphin's Grace
            case "dolphin":
                // Ghast, dolphin and the other listed abilities also pick up extra effects in
                // applyEnvironmentalResistances, which runs after this switch for every non-empty
                // ability.
                player.method_6092(new class_1293(class_1294.field_5900, 2, 0, true, false));
                break;
            // Turtle - Resistance I + Slowness I (while sneaking)
            case "turtle":
                if (player.method_5715()) {
                    player.method_6092(new class_1293(class_1294.field_5907, 2, 0, true, false));
                    player.method_6092(new class_1293(class_1294.field_5909, 2, 0, true, false));
                }
                break;

            // Ghast - Levitation (while sneaking) + Fire Resistance
            case "ghast":
                if (player.method_5715()) {
                    player.method_6092(new class_1293(class_1294.field_5902, 2, 0, true, false));
                }
                break;

            // Shulker - Resistance III + immobilizing Slowness (while sneaking)
            case "shulker":
                if (player.method_5715()) {
                    player.method_6092(new class_1293(class_1294.field_5907, 2, 2, true, false));
                    // An amplifier of 99 is level 100. It is applied only while sneaking and
                    // together with the Resistance above.
                    player.method_6092(new class_1293(class_1294.field_5909, 2, 99, true, false));
                }
                break;

            // Wandering Trader - Invisibility (while sneaking)
            case "wandering_trader":
                if (player.method_5715()) {
                    player.method_6092(new class_1293(class_1294.field_5905, 2, 0, true, false));
                }
                break;
        }

        // Additional environmental resistances based on ability
        applyEnvironmentalResistances(player, ability);
    }

    /**
     * Callers guarantee that ability is non-null and non-empty. An ability can match both this
     * method and the switch above.
     */
    private void applyEnvironmentalResistances(class_1657 player, String ability) {
        // Fire resistance for fire-resistant mobs
        if (ability.equals("blaze") || ability.equals("ghast") || ability.equals("wither_skeleton")) {
            player.method_6092(new class_1293(class_1294.field_5918, 2, 0, true, false));
        }

        // Water breathing for aquatic mobs
        if (ability.equals("guardian") || ability.equals("elder_guardian") ||
                ability.equals("dolphin") || ability.equals("drowned")) {
            player.method_6092(new class_1293(class_1294.field_5923, 2, 0, true, false));
        }
    }
}
