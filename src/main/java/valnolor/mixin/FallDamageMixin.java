package valnolor.mixin;

import valnolor.item.MorphSwordItem;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class FallDamageMixin {

    /**
     * Runs before the living entity's fall handling, which deals the fall damage. Returning a value
     * through the callback cancels it, so no fall damage is dealt.
     */
    @Inject(method = "method_5747", at = @At("HEAD"), cancellable = true)
    private void cancelFallDamage(double fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297) (Object) this;

        if (entity instanceof class_1657 player) {
            // Only the main hand counts. A sword held in the off hand gives no protection.
            class_1799 mainHand = player.method_5998(class_1268.field_5808);

            if (mainHand.method_7909() instanceof MorphSwordItem) {
                String ability = MorphSwordItem.getMorphAbility(mainHand);

                // The literal is compared first, so a null stored ability simply fails the test.
                if ("slime".equals(ability)) {
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
