// Stand-in for Fabric Loader starting the game: it applies the mixins that fabric.mod.json names
// with the real Mixin runtime, calls the mod's main and then client entrypoints, and hands over to
// the console that plays the player's part.
package standin.loader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Main {
    private static GameClassLoader gameLoader;

    /** Reads one command a line from standard input and prints what happens, until end of input. */
    public static void main(String[] args) throws Exception {
        UnaryOperator<String> console = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print(console.apply(""));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(console.apply(line));
        }
    }

    /**
     * Starts the game once per JVM, as Mixin initialises only once, and gives each call a console
     * of its own with a new world and player.
     */
    @SuppressWarnings("unchecked")
    public static synchronized UnaryOperator<String> start() throws Exception {
        if (gameLoader == null) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
                mod = new JsonParser().parse(reader).getAsJsonObject();
            }
            MixinBootstrap.init();
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            gameLoader = new GameClassLoader(StandInMixinService.transformerFactory.createTransformer());

            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name.getAsString())).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
            }
        }
        return (UnaryOperator<String>) create("standin.console.Console");
    }

    private static Object create(String name) throws Exception {
        return gameLoader.loadClass(name).getConstructor().newInstance();
    }
}
