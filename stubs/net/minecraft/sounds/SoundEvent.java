// Stand-in for Minecraft 1.21.11's sound events.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
