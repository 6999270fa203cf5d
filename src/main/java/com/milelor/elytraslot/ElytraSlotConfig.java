package com.milelor.elytraslot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

/**
 * The mod's settings, read from and saved to config/elytraslot.json in the game directory.
 */
public final class ElytraSlotConfig {
	private static final Path FILE = Path.of("config", "elytraslot.json");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static ElytraSlotConfig instance;

	/** Whether the inventory panel shows while an external backend holds the elytra slot. */
	public boolean showInventoryPanel = false;

	/** The settings, read from the file on first use; a missing, empty or unreadable file gives the defaults. */
	public static synchronized ElytraSlotConfig get() {
		if (instance == null) {
			// The defaults are in place before any read, so a failed read still leaves usable
			// settings.
			instance = new ElytraSlotConfig();
			if (Files.exists(FILE)) {
				try {
					// Gson returns null for an empty file. requireNonNullElse then keeps the
					// default instance, so instance is never left null.
					instance = Objects.requireNonNullElse(GSON.fromJson(Files.readString(FILE), ElytraSlotConfig.class), instance);
				} catch (IOException | JsonParseException e) {
					ElytraSlotConstants.LOGGER.warn("[elytraslot] could not read {}, using the defaults", FILE, e);
				}
			}
		}
		return instance;
	}

	public void save() {
		try {
			// The config directory may not exist yet, and writeString would fail without it.
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, GSON.toJson(this));
		} catch (IOException e) {
			ElytraSlotConstants.LOGGER.warn("[elytraslot] could not save {}", FILE, e);
		}
	}
}
