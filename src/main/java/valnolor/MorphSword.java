/*
 * Registers the mod's one item while the class loads and, on initialization, logs a line and adds
 * that item to the entry list of class_7706.field_40202. The static block builds a key from MOD_ID
 * and the path "valnolor", then passes the key, a MorphSwordItem factory and the settings to
 * registerItem.
 */
package valnolor;

import java.util.function.Function;

import valnolor.item.MorphSwordItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MorphSword implements ModInitializer {
	public static final String MOD_ID = "morph-sword-rb7hn7of";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Set once by the static block, so it is already non-null when the listener registered in
	 * onInitialize reads it.
	 */
	public static class_1792 MorphSword_ITEM;

	static {
		class_2960 itemId = class_2960.method_60655(MOD_ID, "valnolor");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		MorphSword_ITEM = registerItem(
				itemKey,
				settings -> new MorphSwordItem(settings),
				new class_1792.class_1793()
						.method_63686(itemKey)
						.method_7889(1)
		);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Morph Sword Mod!");

		// The lambda is not run here; it adds the stored item each time that group's entries are
		// modified.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries ->
				entries.method_45421(MorphSword_ITEM)
		);
	}

	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		// The key is attached before the factory runs, so the item is built from settings that
		// already carry it.
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		// The value returned by the registry call is what gets stored in MorphSword_ITEM.
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
