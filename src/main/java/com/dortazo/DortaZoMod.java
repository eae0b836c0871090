package com.dortazo;

import com.dortazo.network.DortaZoNetwork;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point; id() builds identifiers in the "dortazo" namespace, the same MOD_ID the
 * logger uses.
 */
public class DortaZoMod implements ModInitializer {
    public static final String MOD_ID = "dortazo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("DortaZo initializing...");
        // Server receivers are registered here, once, when the mod initializes.
        DortaZoNetwork.registerServerReceivers();
    }

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
