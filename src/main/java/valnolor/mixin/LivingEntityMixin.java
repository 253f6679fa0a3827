/*
 * Adds the sword's hit and kill behaviour to every class_1309 through two head injections that act
 * only when the attacker from method_5529 is a class_1657 whose method_5998 stack holds a
 * MorphSwordItem. A hit runs handleMorphSwordHit, which may apply a chance-based effect chosen by
 * the ability string stored on the sword. A death runs handleMorphSwordKill, which maps the
 * victim's type to a string through getMobAbility, writes it to the sword and plays sound,
 * particle and message feedback. That stored string is the state the other mixins read back.
 */
package valnolor.mixin;

import valnolor.item.MorphSwordItem;

import net.minecraft.class_10730;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1433;
import net.minecraft.class_1463;
import net.minecraft.class_1473;
import net.minecraft.class_1481;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1550;
import net.minecraft.class_1551;
import net.minecraft.class_1560;
import net.minecraft.class_1564;
import net.minecraft.class_1571;
import net.minecraft.class_1576;
import net.minecraft.class_1577;
import net.minecraft.class_1604;
import net.minecraft.class_1606;
import net.minecraft.class_1613;
import net.minecraft.class_1621;
import net.minecraft.class_1627;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1669;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3989;
import net.minecraft.class_4466;
import net.minecraft.class_6053;
import net.minecraft.class_7102;
import net.minecraft.class_8949;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    // On-hit abilities of the mob stored in the sword
    @Inject(method = "method_64397", at = @At("HEAD"))
    private void onDamage(class_3218 world, class_1282 damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object is how a mixin refers to the instance it is merged into; here
        // that is the entity taking the damage.
        class_1309 self = (class_1309) (Object) this;

        // A null or non-player attacker fails the instanceof, so that damage passes through with
        // no sword logic.
        if (damageSource.method_5529() instanceof class_1657 player) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);

            if (mainHand.method_7909() instanceof MorphSwordItem) {
                // The injection is not cancellable and sets nothing, so the damage goes ahead
                // whatever the ability does.
                handleMorphSwordHit(player, self, mainHand);
            }
        }
    }

    private void handleMorphSwordHit(class_1657 player, class_1309 target, class_1799 sword) {
        String currentAbility = MorphSwordItem.getMorphAbility(sword);

        // Returning while field_9236 is true keeps the random rolls, effects and spawns to the
        // other side only.
        if (player.method_37908().field_9236) return; // Client side

        // Abilities with no case here, such as "zombie" or "slime", do nothing on a hit.
        switch (currentAbility) {
            // Bee - Stinger (10% chance to apply Poison)
            case "bee":
                // Math.random() gives a value in [0, 1), so below 0.1 succeeds on about one hit in
                // ten; each qualifying hit rolls afresh.
                if (Math.random() < 0.1) {
                    target.method_6092(new class_1293(class_1294.field_5899, 60, 0)); // Poison for 3 seconds
                }
                break;

            // Evoker - Fangs (10% chance to summon Evoker Fangs at target location)
            case "evoker":
                if (Math.random() < 0.1 && player.method_37908() instanceof class_3218 serverWorld) {
                    // When method_5883 yields no entity, the null check below skips the whole
                    // spawn.
                    class_1669 fangs = class_1299.field_6060.method_5883(serverWorld, class_3730.field_16461);
                    if (fangs != null) {
                        // The fangs are placed at the target's coordinates, not the attacker's.
                        fangs.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                        // The player is set on the fangs before method_8649 adds them to the
                        // world.
                        fangs.method_7473(player);
                        serverWorld.method_8649(fangs);
                    }
                }
                break;

            // Elder Guardian - Mining Fatigue (10% chance to inflict Mining Fatigue I)
            case "elder_guardian":
                if (Math.random() < 0.1) {
                    target.method_6092(new class_1293(class_1294.field_5901, 100, 0)); // Mining Fatigue I for 5 sec
                }
                break;

            // Wither Skeleton - Wither Effect (10% chance)
            case "wither_skeleton":
                if (Math.random() < 0.1) {
                    target.method_6092(new class_1293(class_1294.field_5920, 60, 0)); // Wither for 3 seconds
                }
                break;

            // Husk - Hunger Effect (10% chance)
            case "husk":
                if (Math.random() < 0.1) {
                    target.method_6092(new class_1293(class_1294.field_5903, 100, 0)); // Hunger for 5 seconds
                }
                break;
        }
    }

    // Killing a mob with the sword absorbs its ability
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        // Runs at the head of method_6078, so the sword is updated before the rest of that method
        // runs.
        class_1309 self = (class_1309) (Object) this;

        // As with hits, only a player attacker holding the sword triggers the absorb.
        if (damageSource.method_5529() instanceof class_1657 player) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);

            if (mainHand.method_7909() instanceof MorphSwordItem) {
                handleMorphSwordKill(player, self, mainHand);
            }
        }
    }

    /**
     * Writes the new ability on both sides, while the sounds, particles and message happen only
     * where field_9236 is false.
     */
    private void handleMorphSwordKill(class_1657 player, class_1309 killedMob, class_1799 sword) {
        // Get the new ability from the mob we just killed
        String newAbility = getMobAbility(killedMob);

        // A mob that getMobAbility does not recognise leaves the stored ability untouched, so the
        // sword keeps its previous power.
        if (newAbility == null || newAbility.isEmpty()) return;

        // Get the current ability before updating
        String oldAbility = MorphSwordItem.getMorphAbility(sword);

        // Update the sword's stored ability
        MorphSwordItem.setMorphAbility(sword, newAbility);

        // Visual and audio feedback (only on server side)
        if (!player.method_37908().field_9236) {
            // Play absorption sound
            player.method_37908().method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14627,
                    class_3419.field_15248,
                    1.0f,
                    0.5f
            );

            // A second sound at the same position, passed different volume and pitch arguments
            // from the first.
            player.method_37908().method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15119,
                    class_3419.field_15248,
                    0.8f,
                    1.2f
            );

            // Spawn absorption particles
            if (player.method_37908() instanceof class_3218 serverWorld) {
                // Swirling particles around player
                for (int i = 0; i < 30; i++) {
                    // Spreads 30 points evenly over a full circle: i = 0 gives angle 0, i = 15
                    // gives π, and i = 29 stops short of 2π, so no point repeats.
                    double angle = (i / 30.0) * 2 * Math.PI;
                    // Fixed horizontal distance from the player's x and z for every point.
                    double radius = 1.5;
                    double x = player.method_23317() + Math.cos(angle) * radius;
                    double z = player.method_23321() + Math.sin(angle) * radius;
                    // Height swings up to 0.5 above or below one unit over the player: i = 3 gives
                    // sin(1.5) ≈ 1.0, so y is about 1.5 above the player.
                    double y = player.method_23318() + 1.0 + Math.sin(i * 0.5) * 0.5;

                    // Called once per point with 1 and three zeros, unlike the two calls below,
                    // which pass 15 and 3 with nonzero values.
                    serverWorld.method_65096(
                            class_2398.field_11215,
                            x, y, z,
                            1, 0.0, 0.0, 0.0, 0.1
                    );
                }

                // Burst of particles from the killed mob
                serverWorld.method_65096(
                        class_2398.field_23114,
                        killedMob.method_23317(), killedMob.method_23318() + 1.0, killedMob.method_23321(),
                        15, 0.5, 0.5, 0.5, 0.1
                );

                // Spell particles showing power transfer
                serverWorld.method_65096(
                        class_2398.field_17909,
                        killedMob.method_23317(), killedMob.method_23318() + 1.0, killedMob.method_23321(),
                        3, 0.2, 0.2, 0.2, 0.0
                );
            }

            // Send message to player
            String displayName = newAbility.replace("_", " ");

            // Compares against the value read before the update, so killing the same kind of mob
            // again gives the refresh message; a null old value is simply unequal. Example: a
            // sword holding "bee" that kills a bee shows "refreshed: bee", and if it kills a husk
            // it shows "absorbed the power of husk".
            if (!newAbility.equals(oldAbility)) {
                // displayName swaps underscores for spaces, so "wither_skeleton" shows as "wither
                // skeleton"; the two messages differ only in wording and their § colour code.
                player.method_7353(class_2561.method_43470("§dMorph Sword absorbed the power of " + displayName + "!"), true);
            } else {
                player.method_7353(class_2561.method_43470("§aMorph Sword power refreshed: " + displayName + "!"), true);
            }
        }
    }

    /**
     * The first matching check wins and any other type returns null. Order matters where types
     * pass more than one check: the zombie and skeleton lines exclude the types mapped later to
     * husk, drowned, stray and wither_skeleton, so those mobs fall through to their own returns.
     */
    private String getMobAbility(class_1309 mob) {
        // Chicken, Cow
        if (mob instanceof class_1428) return "chicken";
        if (mob instanceof class_10730) return "cow";
        // Enderman
        if (mob instanceof class_1560) return "enderman";
        // Frog
        if (mob instanceof class_7102) return "frog";
        // Rabbit
        if (mob instanceof class_1463) return "rabbit";
        // Bee
        if (mob instanceof class_4466) return "bee";
        // Evoker - Fangs
        if (mob instanceof class_1564) return "evoker";
        // Zombie
        if (mob instanceof class_1642 && !(mob instanceof class_1576) && !(mob instanceof class_1551)) return "zombie";
        // Skeleton
        if (mob instanceof class_1613 && !(mob instanceof class_1627) && !(mob instanceof class_1639)) return "skeleton";
        // Snow Golem
        if (mob instanceof class_1473) return "snow_golem";
        // Guardian, Elder Guardian
        if (mob instanceof class_1577 && !(mob instanceof class_1550)) return "guardian";
        // Reached for class_1550 only because the guardian line above excludes it, so these mobs
        // get their own string instead of "guardian".
        if (mob instanceof class_1550) return "elder_guardian";
        // Breeze
        if (mob instanceof class_8949) return "breeze";
        // Slime
        if (mob instanceof class_1621) return "slime";
        // Dolphin
        if (mob instanceof class_1433) return "dolphin";
        // Turtle
        if (mob instanceof class_1481) return "turtle";
        // Blaze
        if (mob instanceof class_1545) return "blaze";
        // Ghast
        if (mob instanceof class_1571) return "ghast";
        // Shulker
        if (mob instanceof class_1606) return "shulker";
        // Goat
        if (mob instanceof class_6053) return "goat";
        // Stray
        if (mob instanceof class_1627) return "stray";
        // Husk
        if (mob instanceof class_1576) return "husk";
        // Creeper
        if (mob instanceof class_1548) return "creeper";
        // Wandering Trader
        if (mob instanceof class_3989) return "wandering_trader";
        // Pillager
        if (mob instanceof class_1604) return "pillager";
        // Drowned
        if (mob instanceof class_1551) return "drowned";
        // Wither Skeleton
        if (mob instanceof class_1639) return "wither_skeleton";

        // Default case for unrecognized mobs
        return null;
    }
}
