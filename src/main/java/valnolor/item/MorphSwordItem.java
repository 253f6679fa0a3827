/*
 * Turns a sneaking use of the item into one of many mob-themed actions, chosen by a string kept in
 * the stack's compound under class_9334.field_49628. setMorphAbility writes that string under
 * "morph_ability" and getMorphAbility reads it back. method_7836 sends sneaking uses to
 * handleShiftRightClick, which switches on the string. Every branch except the two guardian ones
 * calls checkCooldown, then its action method, then setCooldown, so a refused use runs nothing and
 * stamps nothing. The guardian branches also keep a "charging" flag in the same compound, so they
 * need two passing uses in a row to fire.
 */
package valnolor.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1551;
import net.minecraft.class_1576;
import net.minecraft.class_1588;
import net.minecraft.class_1604;
import net.minecraft.class_1632;
import net.minecraft.class_1634;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1677;
import net.minecraft.class_1680;
import net.minecraft.class_1681;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3986;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

/**
 * Every ability runs from the use handler below and reads the string stored under "morph_ability"
 * in the stack's custom data. Cooldowns live in playerCooldowns, one map for each thread, keyed
 * first by player UUID and then by a cooldown key. In single-player the client runs a use on its
 * own thread before the integrated server runs it on another, so the two sides keep their own times
 * and the client's stamp never refuses the server. Cooldowns follow the player across every stack
 * of this item, and each ability counts down on its own.
 */
public class MorphSwordItem extends class_1792 {
    /**
     * Used only in the constructor, where it goes into settings.method_66333 together with
     * ATTACK_SPEED and class_9886.field_52590.
     */
    private static final float BASE_DAMAGE = 3.0F;
    private static final float ATTACK_SPEED = -2.4F;
    
    // Cooldown tracking for abilities (prevent spam)
    private static final ThreadLocal<Map<UUID, Map<String, Long>>> playerCooldowns = ThreadLocal.withInitial(HashMap::new);
    
    /**
     * The settings pass through method_66333 with the two constants before super receives them, so
     * the parent constructor only sees the adjusted settings.
     */
    public MorphSwordItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, BASE_DAMAGE, ATTACK_SPEED));
    }
    
    /**
     * Answers true for every stack, whatever its compound holds, including a stack that has no
     * ability yet.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    /**
     * The new stack has no "morph_ability" key, so getMorphAbility returns "" for it. Until
     * setMorphAbility is called on it, a sneaking use only shows the no-ability message.
     */
    @Override
    public class_1799 method_7854() {
        // Start with no ability
        return new class_1799(this);
    }
    
    /**
     * Reads the stack from the hand the use came through. Only when method_5715 is true does the
     * use reach the ability dispatch; any other use returns field_5811 without changing any state.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (player.method_5715()) {
            // Shift + Right-click to use ability
            return handleShiftRightClick(world, player, stack);
        }
        
        // Non-sneaking uses end here, leaving the cooldown map and the stack's compound untouched.
        return class_1269.field_5811;
    }
    
    /**
     * Returns field_5812 when an action ran or a guardian charge began. Returns field_5811 when
     * there is no ability, when the cooldown refuses, or when the string matches no case. Each
     * refusal sends a message through method_7353 with true as its second argument; the
     * unmatched-string path sends nothing.
     */
    private class_1269 handleShiftRightClick(class_1937 world, class_1657 player, class_1799 stack) {
        // An absent key comes back as "" through the orElse in getMorphAbility, so on a fresh
        // stack it is the isEmpty half of the next test that fires.
        String ability = getMorphAbility(stack);
        if (ability == null || ability.isEmpty()) {
            player.method_7353(class_2561.method_43470("§cNo ability absorbed! Kill a mob to gain their power."), true);
            return class_1269.field_5811;
        }
        
        // Every case below pairs this id with its own string key, so one ability's stamp never
        // blocks another: using chicken at 0 ms leaves cow ready at 1 ms.
        UUID playerId = player.method_5667();
        
        // Durations are milliseconds, compared in checkCooldown against System.currentTimeMillis.
        // They run from 2000 for chicken and snow_golem up to 30000 for evoker, wandering_trader
        // and pillager. The action methods return nothing, so setCooldown stamps even when the
        // action had no effect, such as a teleport ray that hits nothing.
        switch (ability) {
            case "chicken":
                // Worked case: a stamp at 10000 ms refuses a use at 11999 (elapsed 1999 < 2000)
                // and allows one at 12000, because checkCooldown compares with >=.
                if (checkCooldown(playerId, "chicken", 2000)) {
                    shootEgg(world, player);
                    // shootEgg spawns nothing when world.field_9236 is true, yet the stamp is
                    // still written here, in the map of whichever thread made this call.
                    setCooldown(playerId, "chicken");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cChicken ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "cow":
                if (checkCooldown(playerId, "cow", 15000)) {
                    removeNegativeEffects(player);
                    setCooldown(playerId, "cow");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cCow ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "enderman":
                if (checkCooldown(playerId, "enderman", 10000)) {
                    // A ray that finds nothing leaves the player where they are, but the next line
                    // still starts the 10000 ms cooldown.
                    teleportToLookTarget(world, player);
                    setCooldown(playerId, "enderman");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cEnderman ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "frog":
                if (checkCooldown(playerId, "frog", 8000)) {
                    grappleTongue(world, player);
                    setCooldown(playerId, "frog");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cFrog ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "rabbit":
                if (checkCooldown(playerId, "rabbit", 5000)) {
                    superJump(player);
                    setCooldown(playerId, "rabbit");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cRabbit ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "evoker":
                // The stamp is stored under "evoker_vex" rather than the case label, so anything
                // that looks up this cooldown must use that key.
                if (checkCooldown(playerId, "evoker_vex", 30000)) {
                    summonVexes(world, player);
                    setCooldown(playerId, "evoker_vex");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cEvoker ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "zombie":
                if (checkCooldown(playerId, "zombie", 25000)) {
                    summonZombies(world, player);
                    setCooldown(playerId, "zombie");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cZombie ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "skeleton":
                if (checkCooldown(playerId, "skeleton", 3000)) {
                    // The flag picks between the two arrow variants: false here, true in the stray
                    // case, which attaches an effect to the arrow and waits 4000 ms instead of
                    // 3000.
                    shootArrow(world, player, false);
                    setCooldown(playerId, "skeleton");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cSkeleton ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "stray":
                if (checkCooldown(playerId, "stray", 4000)) {
                    shootArrow(world, player, true);
                    setCooldown(playerId, "stray");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cStray ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "snow_golem":
                if (checkCooldown(playerId, "snow_golem", 2000)) {
                    shootSnowball(world, player);
                    setCooldown(playerId, "snow_golem");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cSnow Golem ability on cooldown!"), true);
                return class_1269.field_5811;
                
            // Both guardian cases hand off completely. handleGuardianLaser does its own cooldown
            // check, stamping and refusal message, and it receives the stack so it can keep the
            // charging flag there.
            case "guardian":
                return handleGuardianLaser(world, player, stack, false);
                
            case "elder_guardian":
                return handleGuardianLaser(world, player, stack, true);
                
            case "breeze":
                if (checkCooldown(playerId, "breeze", 6000)) {
                    shootWindCharge(world, player);
                    setCooldown(playerId, "breeze");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cBreeze ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "dolphin":
                if (checkCooldown(playerId, "dolphin", 12000)) {
                    giveDolphinsGrace(world, player);
                    setCooldown(playerId, "dolphin");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cDolphin ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "turtle":
                if (checkCooldown(playerId, "turtle", 20000)) {
                    activateTurtleShell(player);
                    setCooldown(playerId, "turtle");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cTurtle ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "blaze":
                if (checkCooldown(playerId, "blaze", 4000)) {
                    shootFireball(world, player);
                    setCooldown(playerId, "blaze");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cBlaze ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "ghast":
                if (checkCooldown(playerId, "ghast", 8000)) {
                    shootGhastFireball(world, player);
                    setCooldown(playerId, "ghast");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cGhast ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "shulker":
                if (checkCooldown(playerId, "shulker", 10000)) {
                    shootShulkerBullet(world, player);
                    setCooldown(playerId, "shulker");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cShulker ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "goat":
                if (checkCooldown(playerId, "goat", 8000)) {
                    goatCharge(world, player);
                    setCooldown(playerId, "goat");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cGoat ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "husk":
                if (checkCooldown(playerId, "husk", 25000)) {
                    summonHusks(world, player);
                    setCooldown(playerId, "husk");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cHusk ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "creeper":
                if (checkCooldown(playerId, "creeper", 15000)) {
                    createExplosion(world, player);
                    setCooldown(playerId, "creeper");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cCreeper ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "wandering_trader":
                if (checkCooldown(playerId, "wandering_trader", 30000)) {
                    summonTraderLlamas(world, player);
                    setCooldown(playerId, "wandering_trader");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cWandering Trader ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "pillager":
                if (checkCooldown(playerId, "pillager", 30000)) {
                    summonIllagers(world, player);
                    setCooldown(playerId, "pillager");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cPillager ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "drowned":
                if (checkCooldown(playerId, "drowned", 25000)) {
                    summonDrowned(world, player);
                    setCooldown(playerId, "drowned");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cDrowned ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "wither_skeleton":
                if (checkCooldown(playerId, "wither_skeleton", 6000)) {
                    shootWitheringArrow(world, player);
                    setCooldown(playerId, "wither_skeleton");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cWither Skeleton ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "bee":
                if (checkCooldown(playerId, "bee", 4000)) {
                    stingNearbyEnemies(world, player);
                    setCooldown(playerId, "bee");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cBee ability on cooldown!"), true);
                return class_1269.field_5811;
                
            case "slime":
                if (checkCooldown(playerId, "slime", 8000)) {
                    slimeBounce(world, player);
                    setCooldown(playerId, "slime");
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§cSlime ability on cooldown!"), true);
                return class_1269.field_5811;
        }
        
        // Reached only for a stored string that matches no case, for example a name passed to
        // setMorphAbility that is not listed above. It returns field_5811 with no message.
        return class_1269.field_5811;
    }
    
    // Ability Methods
    
    private void shootEgg(class_1937 world, class_1657 player) {
        // Spawns and plays the sound only when world.field_9236 is false. The egg takes the player
        // through method_7432, starts at the player's method_33571 point, and is aimed by
        // method_24919 with the player's two angles and 1.5 and 1.0 as its last arguments.
        // shootSnowball uses the same numbers; the arrows use 3.0 where this uses 1.5.
        if (!world.field_9236) {
            class_1681 egg = new class_1681(class_1299.field_6144, world);
            egg.method_7432(player);
            egg.method_33574(player.method_33571());
            egg.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(egg);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                class_3417.field_15219, class_3419.field_15248, 0.5F, 0.4F);
        }
    }
    
    /**
     * Has no world.field_9236 test, so it runs on every side that reaches it. It plays the sound
     * in the player's own method_37908 world rather than in a world passed in.
     */
    private void removeNegativeEffects(class_1657 player) {
        player.method_6012();
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14691, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Casts a ray from the eye point along method_5720 scaled to 64, with the player handed to
     * class_3959 next to the two mode constants.
     */
    private void teleportToLookTarget(class_1937 world, class_1657 player) {
        class_243 start = player.method_33571();
        class_243 direction = player.method_5720();
        class_243 end = start.method_1019(direction.method_1021(64.0));
        
        class_3965 result = world.method_17742(new class_3959(
            start, end, class_3959.class_3960.field_17559, 
            class_3959.class_242.field_1348, player
        ));
        
        // Only a result whose type is field_1332 moves the player; any other type ends the method
        // silently. The target is the hit point raised by 1 on y: a hit at (10, 65, 0) sends the
        // player to (10, 66, 0).
        if (result.method_17783() == class_239.class_240.field_1332) {
            class_243 teleportPos = result.method_17784().method_1031(0, 1, 0);
            player.method_5859(teleportPos.field_1352, teleportPos.field_1351, teleportPos.field_1350);
            // The coordinates are read after method_5859, so the sound and the particles come from
            // the destination, not from the start.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
            
            if (world instanceof class_3218 sw) {
                // Particles are sent only through a class_3218 world, with 20 as the count and 1,
                // 1, 1 and 0.1 as the remaining numbers.
                sw.method_65096(class_2398.field_11214, 
                    player.method_23317(), player.method_23318(), player.method_23321(), 20, 1, 1, 1, 0.1);
            }
        }
    }
    
    /**
     * The pull aims at a point 5 ahead of the eye but subtracts method_19538 rather than the eye
     * point, so the offset between those two points tilts it. Example: looking level with the eye
     * 1.5 above method_19538, the difference is (5, 1.5, 0). That normalizes to about (0.958,
     * 0.287, 0) and, scaled by 2, becomes about (1.92, 0.57, 0).
     */
    private void grappleTongue(class_1937 world, class_1657 player) {
        class_243 start = player.method_33571();
        class_243 direction = player.method_5720();
        class_243 end = start.method_1019(direction.method_1021(5.0));
        
        class_243 pullDirection = end.method_1020(player.method_19538()).method_1029().method_1021(2.0);
        player.method_5762(pullDirection.field_1352, pullDirection.field_1351, pullDirection.field_1350);
        // Each method here that changes motion sets field_6037 right afterwards, on the player or
        // on each entity it pushed.
        player.field_6037 = true;
        
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_37320, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Applies one class_1293 of field_5913 with 100 and 4; slimeBounce applies the same effect
     * with 100 and 3.
     */
    private void superJump(class_1657 player) {
        player.method_6092(new class_1293(class_1294.field_5913, 100, 4));
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_15091, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Both the world.field_9236 test and the class_3218 match must pass. Any of the three tries
     * can get null from method_5883 and is then skipped, so zero to three vexes appear, while the
     * sound plays once either way.
     */
    private void summonVexes(class_1937 world, class_1657 player) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 3; i++) {
                class_1634 vex = class_1299.field_6059.method_5883(serverWorld, class_3730.field_16461);
                if (vex != null) {
                    // The x and z offsets are (Math.random() - 0.5) * 4, which lies in [-2, 2): a
                    // draw of 0.9 gives +1.6. Here y is 2 above the player; the zombie, husk,
                    // llama and drowned spawns use the player's own y.
                    vex.method_5814(
                        player.method_23317() + (Math.random() - 0.5) * 4,
                        player.method_23318() + 2,
                        player.method_23321() + (Math.random() - 0.5) * 4
                    );
                    // 400 is passed to method_7181 before method_8649 adds the vex, so the value
                    // is already set when it enters the world.
                    vex.method_7181(400);
                    serverWorld.method_8649(vex);
                }
            }
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14858, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Same loop shape as summonVexes, with three tries, but each zombie spawns at the player's y
     * and gets method_5977(false) before it is added.
     */
    private void summonZombies(class_1937 world, class_1657 player) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 3; i++) {
                class_1642 zombie = class_1299.field_6051.method_5883(serverWorld, class_3730.field_16461);
                if (zombie != null) {
                    zombie.method_5814(
                        player.method_23317() + (Math.random() - 0.5) * 4,
                        player.method_23318(),
                        player.method_23321() + (Math.random() - 0.5) * 4
                    );
                    zombie.method_5977(false);
                    serverWorld.method_8649(zombie);
                }
            }
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15174, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * The arrow is built from the stack in class_1268.field_5808, not from the hand the use came
     * through. It is launched with 3.0 where eggs and snowballs use 1.5.
     */
    private void shootArrow(class_1937 world, class_1657 player, boolean slowness) {
        if (!world.field_9236) {
            class_1667 arrow = new class_1667(world, player, player.method_5998(class_1268.field_5808), null);
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3.0F, 1.0F);
            
            // The effect is attached before method_8649, so the arrow carries it from the moment
            // it joins the world. Here it is field_5909 with 200 and 0; activateTurtleShell uses
            // the same effect with 300 and 9.
            if (slowness) {
                arrow.method_7463(new class_1293(class_1294.field_5909, 200, 0));
            }
            
            world.method_8649(arrow);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Mirrors shootEgg step for step; only the class_1680 entity of class_1299.field_6068 and the
     * sound differ.
     */
    private void shootSnowball(class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            class_1680 snowball = new class_1680(class_1299.field_6068, world);
            snowball.method_7432(player);
            snowball.method_33574(player.method_33571());
            snowball.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(snowball);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14873, class_3419.field_15248, 0.5F, 0.4F);
        }
    }
    
    /**
     * Needs two uses to fire. The first use that passes the cooldown sets "charging" true in the
     * stack's compound, plays the sound at pitch 0.5 and returns field_5812. The next passing use
     * clears the flag, fires, and only then stamps, so charging alone never starts the cooldown.
     * Elder example: fired at 0 ms, a use at 5000 is refused, a use at 8000 begins charging, and
     * the use after that fires.
     */
    private class_1269 handleGuardianLaser(class_1937 world, class_1657 player, class_1799 stack, boolean elder) {
        UUID playerId = player.method_5667();
        String cooldownKey = elder ? "elder_guardian" : "guardian";
        // Both the key and the duration follow the elder flag, so the two variants never share a
        // stamp.
        int cooldownTime = elder ? 8000 : 5000; // Elder: 8s, Regular: 5s
        
        if (checkCooldown(playerId, cooldownKey, cooldownTime)) {
            // Check if already charging
            class_9279 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
            class_2487 compound = nbt.method_57461();
            boolean charging = compound.method_10577("charging").orElse(false);
            
            if (!charging) {
                // Start charging
                compound.method_10556("charging", true);
                compound.method_10544("chargeStart", world.method_8510());
                // The flag is read from the stack's component on the next use, so the edited
                // compound is stored back here through method_57456 and method_57379.
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(compound));
                
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14880, class_3419.field_15248, 1.0F, 0.5F);
                player.method_7353(class_2561.method_43470("§aGuardian laser charging... Right-click again to fire!"), true);
                return class_1269.field_5812;
            } else {
                // Fire the laser
                compound.method_10556("charging", false);
                // Cleared and stored back before firing, so the first use after the cooldown
                // starts a fresh charge instead of firing at once.
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(compound));
                fireGuardianLaser(world, player, elder);
                // Only this firing path stamps, which is why the cooldown check at the top still
                // passes on the charging use.
                setCooldown(playerId, cooldownKey);
                return class_1269.field_5812;
            }
        }
        
        String mobName = elder ? "Elder Guardian" : "Guardian";
        player.method_7353(class_2561.method_43470("§c" + mobName + " ability on cooldown!"), true);
        return class_1269.field_5811;
    }
    
    /**
     * The beam runs 20 from the eye along method_5720. Candidates come from method_8390. Each one
     * that passes the filter and hasLineOfSight takes 12 damage for the elder variant or 8
     * otherwise, and only when world is a class_3218. The sound plays either way.
     */
    private void fireGuardianLaser(class_1937 world, class_1657 player, boolean elder) {
        class_243 start = player.method_33571();
        class_243 direction = player.method_5720();
        class_243 end = start.method_1019(direction.method_1021(20.0));
        
        // Deal damage to nearby entities in line of sight
        world.method_8390(class_1309.class, player.method_5829().method_1014(20.0), 
            entity -> entity != player && entity.method_5858(player) <= 400.0
                && entity.method_5829().method_992(start, end).isPresent())
            .forEach(entity -> {
                // Candidates come from the user's box grown by 20. The filter keeps those whose
                // box the beam from the eye to end passes through, with method_5858 at most 400,
                // which is 20 × 20, the same 20 used to grow the box.
                // Each candidate is hit only if hasLineOfSight clears from the user's eye to its
                // eye position.
                class_243 entityPos = entity.method_33571();
                // Simple line-of-sight check
                if (hasLineOfSight(world, start, entityPos, player)) {
                    // Without a class_3218 world no damage is dealt, although the candidate search
                    // and the ray checks still run.
                    if (world instanceof class_3218 sw) {
                        entity.method_64397(sw, world.method_48963().method_48831(), elder ? 12.0F : 8.0F);
                    }
                }
            });
        
        // Same sound as the charging step, but at pitch 1.0 instead of 0.5, so the two steps
        // differ only in pitch.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14880, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Casts a ray with the same class_3959 settings as teleportToLookTarget and returns true only
     * when its type is field_1333, not the field_1332 that teleportToLookTarget acts on. The
     * caller passes the target's method_33571 point as end, so the test runs from eye point to eye
     * point.
     */
    private boolean hasLineOfSight(class_1937 world, class_243 start, class_243 end, class_1657 player) {
        class_3965 result = world.method_17742(new class_3959(
            start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player
        ));
        return result.method_17783() == class_239.class_240.field_1333;
    }
    
    /**
     * Has no world.field_9236 test. Every class_1309 in the player's box grown by 5, other than
     * the player, is pushed away from the player.
     */
    private void shootWindCharge(class_1937 world, class_1657 player) {
        // Wind burst that knocks back everything nearby
        world.method_8390(class_1309.class, player.method_5829().method_1014(5.0), 
            entity -> entity != player)
            .forEach(entity -> {
                // The direction is the normalized offset from the player to the entity; only its x
                // and z are scaled by 2, and y is fixed at 0.5. An entity at +3 on x and +4 on z
                // at the same height gives (0.6, 0, 0.8) and a push of (1.2, 0.5, 1.6). A height
                // difference shrinks the horizontal push, because it shares the normalized length.
                class_243 direction = entity.method_19538().method_1020(player.method_19538()).method_1029();
                entity.method_5762(direction.field_1352 * 2.0, 0.5, direction.field_1350 * 2.0);
                entity.field_6037 = true;
            });
        
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_49045, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * The filter accepts every class_1657 in the box grown by 5, the user included, since nothing
     * excludes them. Each one gets field_5900 with 600 and 0.
     */
    private void giveDolphinsGrace(class_1937 world, class_1657 player) {
        // Give Dolphin's Grace to nearby players
        world.method_8390(class_1657.class, player.method_5829().method_1014(5.0), p -> true)
            .forEach(p -> {
                p.method_6092(new class_1293(class_1294.field_5900, 600, 0));
            });
        
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14799, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Two class_1293 instances with the same 300 and 9, one of field_5907 and one of field_5909.
     * field_5909 is also the effect that stray arrows carry, at 200 and 0.
     */
    private void activateTurtleShell(class_1657 player) {
        // Give damage reduction at the cost of heavy slowness
        player.method_6092(new class_1293(class_1294.field_5907, 300, 9));
        player.method_6092(new class_1293(class_1294.field_5909, 300, 9));
        
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14722, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Builds a class_1677 from the look vector and moves it to the eye point. Unlike the egg, the
     * snowball and the arrows, no method_24919 call follows, so the look vector given to the
     * constructor is the only direction it receives.
     */
    private void shootFireball(class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            class_1677 fireball = new class_1677(world, player, player.method_5720());
            fireball.method_33574(player.method_33571());
            world.method_8649(fireball);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14970, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Identical to shootFireball in every step except the sound, field_15231; both spawn the same
     * class_1677 type.
     */
    private void shootGhastFireball(class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            class_1677 fireball = new class_1677(world, player, player.method_5720());
            fireball.method_33574(player.method_33571());
            world.method_8649(fireball);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15231, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Spawns nothing: every class_1309 in the box grown by 10, except the player, gets field_5902
     * with 60 and 0. No world.field_9236 test guards it.
     */
    private void shootShulkerBullet(class_1937 world, class_1657 player) {
        // Simplified - give levitation effect to nearby entities
        world.method_8390(class_1309.class, player.method_5829().method_1014(10.0), 
            entity -> entity != player)
            .forEach(entity -> {
                entity.method_6092(new class_1293(class_1294.field_5902, 60, 0));
            });
        
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_15000, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * The player's push uses only the x and z of the look vector, scaled by 3, with y fixed at
     * 0.2. A look of (0.6, 0, 0.8) gives (1.8, 0.2, 2.4). Entities in the box grown by 2 then take
     * 6.0 damage, only on a class_3218 world, and are pushed away as in shootWindCharge.
     */
    private void goatCharge(class_1937 world, class_1657 player) {
        // Dash forward and ram
        class_243 direction = player.method_5720();
        player.method_5762(direction.field_1352 * 3.0, 0.2, direction.field_1350 * 3.0);
        player.field_6037 = true;
        
        // Ram nearby entities
        world.method_8390(class_1309.class, player.method_5829().method_1014(2.0), 
            entity -> entity != player)
            .forEach(entity -> {
                if (world instanceof class_3218 sw) {
                    entity.method_64397(sw, world.method_48963().method_48802(player), 6.0F);
                }
                class_243 knockback = entity.method_19538().method_1020(player.method_19538()).method_1029();
                entity.method_5762(knockback.field_1352 * 2.0, 0.5, knockback.field_1350 * 2.0);
                entity.field_6037 = true;
            });
        
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_33439, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Like summonZombies, but with two tries and no method_5977 call on each husk.
     */
    private void summonHusks(class_1937 world, class_1657 player) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 2; i++) {
                class_1576 husk = class_1299.field_6071.method_5883(serverWorld, class_3730.field_16461);
                if (husk != null) {
                    husk.method_5814(
                        player.method_23317() + (Math.random() - 0.5) * 4,
                        player.method_23318(),
                        player.method_23321() + (Math.random() - 0.5) * 4
                    );
                    serverWorld.method_8649(husk);
                }
            }
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14680, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Calls method_8437 first, with the player as its first argument, at the player's coordinates,
     * with 2.0 and class_7867.field_40891. Only afterwards, and only on a class_3218 world, does
     * the player take a further 4.0 from method_48819(null, player). All of it is skipped when
     * world.field_9236 is true, and this method plays no sound of its own.
     */
    private void createExplosion(class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            // Creeper-like explosion centered on player
            world.method_8437(player, player.method_23317(), player.method_23318(), player.method_23321(), 
                2.0F, class_1937.class_7867.field_40891);
            
            // The user takes some damage as well
            if (world instanceof class_3218 sw) {
                player.method_64397(sw, world.method_48963().method_48819(null, player), 4.0F);
            }
        }
    }
    
    /**
     * Two tries, each null-checked, placing class_3986 entities within 2 of the player on x and z,
     * at the player's y.
     */
    private void summonTraderLlamas(class_1937 world, class_1657 player) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 2; i++) {
                class_3986 llama = class_1299.field_17714.method_5883(serverWorld, class_3730.field_16461);
                if (llama != null) {
                    llama.method_5814(
                        player.method_23317() + (Math.random() - 0.5) * 4,
                        player.method_23318(),
                        player.method_23321() + (Math.random() - 0.5) * 4
                    );
                    serverWorld.method_8649(llama);
                }
            }
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14682, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Spawns one entity of each type at fixed offsets, +2 and -2 on x. Each is null-checked on its
     * own, so one can appear without the other, and the sound plays either way.
     */
    private void summonIllagers(class_1937 world, class_1657 player) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            class_1604 pillager = class_1299.field_6105.method_5883(serverWorld, class_3730.field_16461);
            class_1632 vindicator = class_1299.field_6117.method_5883(serverWorld, class_3730.field_16461);
            
            if (pillager != null) {
                pillager.method_5814(
                    player.method_23317() + 2,
                    player.method_23318(),
                    player.method_23321()
                );
                serverWorld.method_8649(pillager);
            }
            if (vindicator != null) {
                vindicator.method_5814(
                    player.method_23317() - 2,
                    player.method_23318(),
                    player.method_23321()
                );
                serverWorld.method_8649(vindicator);
            }
            
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14976, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Same as summonHusks but with class_1551 entities: two tries, random offsets within 2, at the
     * player's y.
     */
    private void summonDrowned(class_1937 world, class_1657 player) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 2; i++) {
                class_1551 drowned = class_1299.field_6123.method_5883(serverWorld, class_3730.field_16461);
                if (drowned != null) {
                    drowned.method_5814(
                        player.method_23317() + (Math.random() - 0.5) * 4,
                        player.method_23318(),
                        player.method_23321() + (Math.random() - 0.5) * 4
                    );
                    serverWorld.method_8649(drowned);
                }
            }
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15030, class_3419.field_15248, 1.0F, 1.0F);
        }
    }
    
    /**
     * Follows shootArrow with the effect always attached, here field_5920 with 200 and 1. The
     * sound is the same as shootArrow's but at pitch 0.8.
     */
    private void shootWitheringArrow(class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            class_1667 arrow = new class_1667(world, player, player.method_5998(class_1268.field_5808), null);
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3.0F, 1.0F);
            arrow.method_7463(new class_1293(class_1294.field_5920, 200, 1));
            world.method_8649(arrow);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14600, class_3419.field_15248, 1.0F, 0.8F);
        }
    }
    
    /**
     * Affects only class_1588 instances in the box grown by 6, other than the player. Each gets
     * field_5899 with 100 and 1, and particles appear at its position plus 1 on y only through a
     * class_3218 world. Nothing is spawned, and no world.field_9236 test guards it.
     */
    private void stingNearbyEnemies(class_1937 world, class_1657 player) {
        world.method_8390(class_1309.class, player.method_5829().method_1014(6.0), 
            entity -> entity != player && entity instanceof class_1588)
            .forEach(entity -> {
                entity.method_6092(new class_1293(class_1294.field_5899, 100, 1));
                if (world instanceof class_3218 sw) {
                    sw.method_65096(class_2398.field_11231, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 3, 0.5, 0.5, 0.5, 0.1);
                }
            });
        
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_20606, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    /**
     * Sends the player up with 1.5 on y and applies field_5913 with 100 and 3. It then hits every
     * class_1309 in the box grown by 3 for 4.0, on a class_3218 world. The knockback is the plain
     * normalized offset, not doubled as in goatCharge: an entity at +3 on x and +4 on z gets (0.6,
     * 0.5, 0.8).
     */
    private void slimeBounce(class_1937 world, class_1657 player) {
        player.method_5762(0, 1.5, 0);
        player.field_6037 = true;
        player.method_6092(new class_1293(class_1294.field_5913, 100, 3));
        
        world.method_8390(class_1309.class, player.method_5829().method_1014(3.0), 
            entity -> entity != player)
            .forEach(entity -> {
                if (world instanceof class_3218 sw) {
                    entity.method_64397(sw, world.method_48963().method_48802(player), 4.0F);
                }
                class_243 knockback = entity.method_19538().method_1020(player.method_19538()).method_1029();
                entity.method_5762(knockback.field_1352, 0.5, knockback.field_1350);
                entity.field_6037 = true;
            });
        
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14919, class_3419.field_15248, 1.0F, 1.0F);
    }
    
    // Cooldown helpers
    private boolean checkCooldown(UUID playerId, String ability, long cooldownMs) {
        // Reads only the current thread's map, so stamps that setCooldown wrote on another thread
        // are not seen here. computeIfAbsent leaves an empty inner map behind even for a plain
        // check. A missing stamp passes; otherwise the use passes once the elapsed time is at
        // least cooldownMs. If the wall clock moves back, the difference can go negative, and uses
        // are refused until the clock catches up.
        Map<String, Long> cooldowns = playerCooldowns.get().computeIfAbsent(playerId, k -> new HashMap<>());
        Long lastUse = cooldowns.get(ability);
        long currentTime = System.currentTimeMillis();
        
        return lastUse == null || (currentTime - lastUse) >= cooldownMs;
    }
    
    private void setCooldown(UUID playerId, String ability) {
        // Overwrites any earlier stamp for the key with the current time without testing whether
        // the wait had passed. Every caller here runs checkCooldown first.
        Map<String, Long> cooldowns = playerCooldowns.get().computeIfAbsent(playerId, k -> new HashMap<>());
        cooldowns.put(ability, System.currentTimeMillis());
    }
    
    // Helper methods for NBT data
    public static void setMorphAbility(class_1799 stack, String ability) {
        // Fetches the compound with class_9279.field_49302 as the fallback, writes the string
        // under "morph_ability" with method_10582 and stores the compound back. Keys already in
        // it, such as the guardian "charging" flag, stay alongside the new string. Passing ""
        // makes the stack act like a fresh one in handleShiftRightClick.
        class_9279 nbt = stack.method_58695(
            class_9334.field_49628,
            class_9279.field_49302
        );
        class_2487 compound = nbt.method_57461();
        compound.method_10582("morph_ability", ability);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(compound));
    }
    
    /**
     * An absent key gives "" through this orElse, so callers can rely on isEmpty;
     * handleShiftRightClick tests for null as well.
     */
    public static String getMorphAbility(class_1799 stack) {
        class_9279 nbt = stack.method_58695(
            class_9334.field_49628,
            class_9279.field_49302
        );
        class_2487 compound = nbt.method_57461();
        return compound.method_10558("morph_ability").orElse("");
    }
}
