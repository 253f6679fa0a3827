/*
 * Client-side entry point whose only action is to log that it loaded.
 */
package valnolor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MorphSwordClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		MorphSword.LOGGER.info("Morph Sword Mod Client Initializer loaded.");
	}
}
