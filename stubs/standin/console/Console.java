// Stand-in for the game's client as a player plays it: one typed command a line, run on a server
// world of the game stand-in, answered with what happened. As in single-player, a use runs first
// on the client's own world and thread, and then on the server. It starts with the registered
// items and the Combat tab.
package standin.console;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Console implements UnaryOperator<String> {
    private static final Map<String, Function<class_1937, class_1309>> MOBS = Map.ofEntries(
            Map.entry("chicken", class_1428::new), Map.entry("cow", class_10730::new),
            Map.entry("enderman", class_1560::new), Map.entry("frog", class_7102::new),
            Map.entry("rabbit", class_1463::new), Map.entry("bee", class_4466::new),
            Map.entry("evoker", class_1564::new), Map.entry("zombie", class_1642::new),
            Map.entry("skeleton", class_1613::new), Map.entry("stray", class_1627::new),
            Map.entry("snow_golem", class_1473::new), Map.entry("guardian", class_1577::new),
            Map.entry("elder_guardian", class_1550::new), Map.entry("breeze", class_8949::new),
            Map.entry("slime", class_1621::new), Map.entry("dolphin", class_1433::new),
            Map.entry("turtle", class_1481::new), Map.entry("blaze", class_1545::new),
            Map.entry("ghast", class_1571::new), Map.entry("shulker", class_1606::new),
            Map.entry("goat", class_6053::new), Map.entry("husk", class_1576::new),
            Map.entry("creeper", class_1548::new), Map.entry("wandering_trader", class_3989::new),
            Map.entry("pillager", class_1604::new), Map.entry("drowned", class_1551::new),
            Map.entry("wither_skeleton", class_1639::new), Map.entry("vindicator", class_1632::new),
            Map.entry("vex", class_1634::new), Map.entry("trader_llama", class_3986::new));

    private static final ExecutorService CLIENT_THREAD = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Client thread");
        thread.setDaemon(true);
        return thread;
    });

    private final StringBuilder out = new StringBuilder();
    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657(world);
    private final class_1937 clientWorld = new class_1937(true) { };
    private final class_1657 clientPlayer = new class_1657(clientWorld);

    public Console() {
        world.output = line -> out.append(line).append('\n');
        world.entities.add(player);
        clientWorld.output = line -> out.append("client: ").append(line).append('\n');
        clientWorld.entities.add(clientPlayer);
        clientPlayer.id = player.id;
        clientPlayer.uuid = player.uuid;
        class_7923.field_41178.entries().forEach((id, item) -> world.print("registered item: " + id));
        world.print("Combat tab: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).entries());
    }

    /** Runs one command and returns what it printed, with whatever was printed before it. */
    @Override
    public String apply(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            run(words);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            world.print("bad arguments for " + words[0] + ": " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String printed = out.toString();
        out.setLength(0);
        return printed;
    }

    private void run(String[] words) throws InterruptedException {
        switch (words[0]) {
            case "" -> { }
            case "give" -> {
                player.mainHand = class_7923.field_41178.entries().values().iterator().next().method_7854();
                world.print("main hand: " + player.mainHand);
            }
            case "spawn" -> spawn(words);
            case "attack" -> attack(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "sneak" -> player.sneaking = words[1].equals("on");
            case "look" -> {
                // Any angle is taken as typed, where the game's mouse look keeps pitch between -90
                // and 90.
                player.pitch = Float.parseFloat(words[1]);
                player.yaw = Float.parseFloat(words[2]);
            }
            case "block" -> {
                int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]), z = Integer.parseInt(words[3]);
                world.placeBlock(x, y, z);
                clientWorld.placeBlock(x, y, z);
            }
            // Only real time passes here; the world advances only through tick, where the running
            // game ticks about 20 times a second.
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "use" -> {
                class_1792 item = player.mainHand.method_7909();
                if (item == null) {
                    world.print("nothing in the main hand");
                    return;
                }
                syncClientPlayer();
                clientWorld.print("use: " + onClientThread(
                        () -> item.method_7836(clientWorld, clientPlayer, class_1268.field_5808)));
                // The server half runs on the calling thread, not on a server thread of its own as
                // in the game.
                world.print("use: " + item.method_7836(world, player, class_1268.field_5808));
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    // Only the server world is ticked here, where the game ticks the client world
                    // too.
                    world.tick();
                }
            }
            case "fall" -> {
                float before = player.health;
                player.method_5747(Double.parseDouble(words[1]), 1.0F, new class_1282("fall", null));
                world.print("health " + before + " -> " + player.health);
            }
            case "freeze" -> world.print("can freeze: " + player.method_32316());
            case "shoot" -> shoot(point(words, 1));
            case "status" -> status();
            default -> world.print("unknown command: " + words[0]);
        }
    }

    /** The client's copy of the player, as the server last sent it. */
    private void syncClientPlayer() {
        clientPlayer.method_33574(player.method_19538());
        clientPlayer.pitch = player.pitch;
        clientPlayer.yaw = player.yaw;
        clientPlayer.sneaking = player.sneaking;
        clientPlayer.mainHand = player.mainHand.method_7972();
    }

    private <T> T onClientThread(Callable<T> task) throws InterruptedException {
        try {
            return CLIENT_THREAD.submit(task).get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        }
    }

    /** Spawns a mob at the given point, or 2 blocks ahead of the player. */
    private void spawn(String[] words) {
        Function<class_1937, class_1309> factory = MOBS.get(words[1]);
        if (factory == null) {
            world.print("unknown mob: " + words[1]);
            return;
        }
        class_1309 mob = factory.apply(world);
        mob.method_33574(words.length > 4 ? point(words, 2) : player.method_19538().method_1031(
                -Math.sin(Math.toRadians(player.yaw)) * 2.0, 0.0, Math.cos(Math.toRadians(player.yaw)) * 2.0));
        world.method_8649(mob);
    }

    /** The point whose x, y and z are the three words from the one at first. */
    private static class_243 point(String[] words, int first) {
        return new class_243(Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]),
                Double.parseDouble(words[first + 2]));
    }

    /** Hits the nearest mob of that name with the main-hand item, that many times or until it dies. */
    private void attack(String name, int times) {
        // Picks the nearest mob of that name at any range, where the game hits only what the
        // crosshair points at within reach.
        Optional<class_1297> target = world.entities.stream()
                .filter(entity -> entity.name.equals(name) && entity instanceof class_1309 && entity != player)
                .min(Comparator.comparingDouble(entity -> entity.method_5858(player)));
        if (target.isEmpty()) {
            world.print("no " + name + " to attack");
            return;
        }
        class_1792 item = player.mainHand.method_7909();
        // Every swing deals this full damage, without the game's scaling by attack cooldown or its
        // critical-hit bonus.
        float damage = 1.0F + (item == null ? 0.0F : item.settings.attackDamage);
        for (int i = 0; i < times && world.entities.contains(target.get()); i++) {
            ((class_1309) target.get()).method_64397(world, world.method_48963().method_48802(player), damage);
        }
    }

    /** An arrow from that point, flying at the player's eyes. */
    private void shoot(class_243 from) {
        class_1667 arrow = new class_1667(world, null, new class_1799(null), null);
        arrow.method_33574(from);
        arrow.method_18799(player.method_33571().method_1020(from).method_1029().method_1021(1.5));
        world.method_8649(arrow);
    }

    private void status() {
        world.print("player at " + player.method_19538() + ", velocity " + player.velocity + ", health "
                + player.health + (player.sneaking ? ", sneaking" : ""));
        world.print("effects: " + player.effects.values());
        world.print("main hand: " + player.mainHand);
        for (class_1297 entity : world.entities) {
            if (entity != player) {
                world.print(entity + " at " + entity.method_19538() + ", velocity " + entity.velocity
                        + (entity instanceof class_1309 living ? ", health " + living.health : "")
                        + (entity instanceof class_1676 projectile ? ", owner " + projectile.owner : ""));
            }
        }
    }
}
