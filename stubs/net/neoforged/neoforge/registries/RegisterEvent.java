// Stand-in for NeoForge's registration event, fired on each mod's bus.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
