/*
 * Shared constants: the mod id, which namespaces the network payload, and the common logger.
 */
package com.milelor.elytraslot;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class ElytraSlotConstants {
	public static final String MOD_ID = "elytraslot";
	public static final Logger LOGGER = LogUtils.getLogger();
}
