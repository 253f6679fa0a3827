/*
 * Drives the mod end to end through Main.start(), which prints the start-up logs and returns a
 * console: a function from one command string to the text that command printed. startGame runs it
 * once with System.out captured so the initializers' log lines can be checked, and newWorld runs
 * it again before each test. The first console reply is its banner, so play drops that reply
 * before sending commands. absorb builds on play, and the tests then search the printed text.
 */
package valnolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.loader.Main;

/**
 * Starts the mod once through the stand-in loader (fabric.mod.json, the real Mixin runtime, the
 * entrypoints) and plays each test in a new world, with a new player, through the console.
 */
class MorphSwordTest {
    private static String startOutput;
    private UnaryOperator<String> console;

    @BeforeAll
    static void startGame() throws Exception {
        PrintStream standardOut = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        // The finally restores the real System.out even if start throws, so later output is not
        // lost in the buffer.
        try {
            Main.start();
        } finally {
            System.setOut(standardOut);
        }
        // The PrintStream was built with autoflush, so the buffer already holds the printed lines
        // when it is read here.
        startOutput = captured.toString();
    }

    @BeforeEach
    void newWorld() throws Exception {
        // The console from the @BeforeAll start is dropped, and each test uses the one made here.
        console = Main.start();
    }

    @Test
    void swordIsRegisteredAndInTheCombatTab() {
        String banner = console.apply("");
        assertTrue(banner.contains("registered item: morph-sword-rb7hn7of:valnolor"), banner);
        assertTrue(banner.contains("Combat tab: [morph-sword-rb7hn7of:valnolor]"), banner);
    }

    /** Plays the commands and returns what they printed, after the console's start lines. */
    private String play(String... commands) {
        StringBuilder printed = new StringBuilder();
        // Consumes the banner reply so it never reaches the returned text.
        console.apply("");
        for (String command : commands) {
            printed.append(console.apply(command));
        }
        return printed.toString();
    }

    /** Gives the sword and kills one mob of that name with it, with as many hits as it takes. */
    private String absorb(String mob) {
        return play("give", "spawn " + mob, "attack " + mob + " 20");
    }

    @Test
    void clientInitializerLogs() {
        assertTrue(startOutput.contains("Initializing Morph Sword Mod!"), startOutput);
        assertTrue(startOutput.contains("Morph Sword Mod Client Initializer loaded."), startOutput);
    }

    @Test
    void killingAChickenAbsorbsItsPower() {
        String printed = absorb("chicken") + play("status");
        assertTrue(printed.contains("overlay: Morph Sword absorbed the power of chicken!"), printed);
        assertTrue(printed.contains("morph_ability=chicken"), printed);
    }

    @Test
    void sneakUseFiresTheStoredPower() {
        absorb("rabbit");
        String printed = play("sneak on", "use");
        assertTrue(printed.contains("gets jump_boost for 100 ticks at amplifier 4"), printed);
        assertTrue(printed.endsWith("use: SUCCESS\n"), printed);
    }

    @Test
    void beePowerPoisonsOnHit() {
        absorb("bee");
        // Vindicators are unlisted, so killing them keeps the bee power. 210 hits at 10% each:
        // the chance of no poison at all is below one in a billion.
        StringBuilder printed = new StringBuilder();
        for (int i = 0; i < 70; i++) {
            printed.append(play("spawn vindicator", "attack vindicator 3"));
        }
        assertTrue(printed.toString().contains("gets poison for 60 ticks at amplifier 0"));
    }

    @Test
    void rabbitPowerGivesSpeedAndJumpBoostWhileHeld() {
        absorb("rabbit");
        // One tick with the sword held is enough for the held-item effects to show in status.
        String printed = play("tick", "status");
        assertTrue(printed.contains("effects: [jump_boost for 1 ticks at amplifier 1, speed for 1 ticks at amplifier 0]"),
                printed);
    }

    @Test
    void slimePowerCancelsFallDamage() {
        absorb("slime");
        // Without the power, class_1309 turns a 10-block fall into ceil((10 - 3) x 1) = 7 damage,
        // which gives 20.0 -> 13.0 in the last test. Here health must stay at 20.0.
        assertEquals("health 20.0 -> 20.0\n", play("fall 10"));
    }

    @Test
    void snowGolemPowerPreventsFreezing() {
        absorb("snow_golem");
        assertEquals("can freeze: false\n", play("freeze"));
    }

    @Test
    void breezePowerTurnsAnArrowBackWhileSneaking() {
        absorb("breeze");
        String printed = play("sneak on", "shoot 0 1 10", "tick 8", "status");
        // The pattern allows no minus sign. After eight ticks the arrow's x velocity must read
        // 0.00, its y and z must be non-negative, and its owner must now be a player.
        assertTrue(printed.matches("(?s).*arrow#\\d+ at [^\\n]*, velocity \\(0\\.00, [0-9.]+, [0-9.]+\\), owner player#.*"),
                printed);
    }

    @Test
    void useNeedsSneakingAndAStoredPower() {
        // Without sneaking, use passes and its result prints twice, once with the client: prefix
        // and once without. The give line shows an empty component map and a glint.
        assertEquals("main hand: morph-sword-rb7hn7of:valnolor {} with glint\nclient: use: PASS\nuse: PASS\n",
                play("give", "use"));
        String printed = play("sneak on", "use");
        assertTrue(printed.contains("No ability absorbed! Kill a mob to gain their power."), printed);
        assertTrue(printed.endsWith("use: PASS\n"), printed);
    }

    @Test
    void secondUseInsideTheCooldownIsRefused() {
        absorb("chicken");
        // The first sneaking use fires the chicken power and spawns an egg, which starts the
        // cooldown.
        assertTrue(play("sneak on", "use").contains("spawned egg#"));
        assertEquals("client: overlay: Chicken ability on cooldown!\nclient: use: PASS\n"
                + "overlay: Chicken ability on cooldown!\nuse: PASS\n", play("use"));
    }

    @Test
    void unlistedMobKeepsThePowerAndTheSameMobRefreshesIt() {
        absorb("chicken");
        String printed = play("spawn vindicator", "attack vindicator 3", "status");
        assertFalse(printed.contains("absorbed"), printed);
        assertTrue(printed.contains("morph_ability=chicken"), printed);
        printed = play("spawn chicken", "attack chicken");
        assertTrue(printed.contains("overlay: Morph Sword power refreshed: chicken!"), printed);
    }

    @Test
    void subtypesGiveTheirOwnPower() {
        // The mobs are absorbed one after another in the same world. In the stubs, husk and
        // drowned subclass the zombie and the elder guardian subclasses the guardian, yet each
        // must give its own power.
        for (String mob : new String[] {"husk", "drowned", "stray", "wither_skeleton", "elder_guardian"}) {
            String printed = absorb(mob);
            // Underscores become spaces in the message, so wither_skeleton is reported as wither
            // skeleton.
            assertTrue(printed.contains("absorbed the power of " + mob.replace('_', ' ') + "!"), printed);
        }
    }

    @Test
    void guardianPowerChargesThenFires() {
        absorb("guardian");
        // The zombie stands 8 blocks along +z, the direction yaw 0 faces in the entity stub.
        String printed = play("spawn zombie 0 0 8", "sneak on", "use");
        assertTrue(printed.contains("Guardian laser charging... Right-click again to fire!"), printed);
        assertFalse(printed.contains("damage from magic"), printed);
        printed = play("use");
        assertTrue(printed.contains("takes 8.0 damage from magic"), printed);
    }

    @Test
    void beeStingHitsHostileMobsOnly() {
        absorb("bee");
        // In the stubs the zombie extends class_1588 and the cow does not, which is the split this
        // test checks.
        String printed = play("spawn zombie 1 0 1", "spawn cow -1 0 1", "sneak on", "use");
        assertTrue(printed.matches("(?s).*zombie#\\d+ gets poison for 100 ticks at amplifier 1.*"), printed);
        assertFalse(printed.matches("(?s).*cow#\\d+ gets.*"), printed);
    }

    @Test
    void withoutThePowerAFallHurtsAndThePlayerCanFreeze() {
        assertTrue(play("give", "fall 10").endsWith("health 20.0 -> 13.0\n"));
        assertEquals("can freeze: true\n", play("freeze"));
    }
}
