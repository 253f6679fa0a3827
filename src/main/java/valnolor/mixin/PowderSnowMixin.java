/*
 * Makes method_32316 of class_1297 return false for a player whose main-hand MorphSwordItem stores
 * "snow_golem" or "stray". Any other entity, item or ability lets the original method run
 * unchanged.
 */
package valnolor.mixin;

import valnolor.item.MorphSwordItem;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class PowderSnowMixin {

    @Inject(method = "method_32316", at = @At("HEAD"), cancellable = true)
    private void preventFreezing(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297) (Object) this;

        if (entity instanceof class_1657 player) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);

            if (mainHand.method_7909() instanceof MorphSwordItem) {
                String ability = MorphSwordItem.getMorphAbility(mainHand);

                // Putting the literal first means a null ability just fails the match; setting the
                // return value cancels the original body.
                if ("snow_golem".equals(ability) || "stray".equals(ability)) {
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
