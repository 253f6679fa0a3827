/*
 * On each non-client tick of a class_1676, looks for sneaking class_1657 inside the projectile's
 * box grown by 2.0. For each one whose main-hand MorphSwordItem stores "breeze", it points the
 * projectile away from that player and passes the player to method_7432.
 */
package valnolor.mixin;

import valnolor.item.MorphSwordItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public class ProjectileReflectionMixin {

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void reflectProjectiles(CallbackInfo ci) {
        class_1676 projectile = (class_1676) (Object) this;

        // Skipped while field_9236 is true, so the velocity change happens only on the other side.
        if (!projectile.method_37908().field_9236) {
            // Get nearby players with Breeze Sword while sneaking
            projectile.method_37908()
                    .method_8390(class_1657.class, projectile.method_5829().method_1014(2.0),
                            player -> player.method_5715())
                    .forEach(player -> {
                        // Sneaking is already filtered by the world query, so only sneaking
                        // players reach the item and ability checks.
                        class_1799 mainHand = player.method_5998(class_1268.field_5808);

                        if (mainHand.method_7909() instanceof MorphSwordItem) {
                            String ability = MorphSwordItem.getMorphAbility(mainHand);

                            if ("breeze".equals(ability)) {
                                // Reflect the projectile away from the player
                                class_243 direction = projectile.method_19538()
                                        .method_1020(player.method_19538())
                                        .method_1029();
                                // The projectile's position minus the player's gives a vector
                                // pointing away from the player, which method_1029 and then
                                // method_1021(1.5) turn into the value passed to method_18799.
                                projectile.method_18799(direction.method_1021(1.5));
                                // With several qualifying players in range, each one in turn
                                // repeats both calls, so the last player in the list decides the
                                // final motion and the player that is set.
                                projectile.method_7432(player);
                            }
                        }
                    });
        }
    }
}
