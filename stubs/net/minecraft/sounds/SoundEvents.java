// Stand-in for Minecraft 1.21.11's sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_ELYTRA = Holder.direct(new SoundEvent(Identifier.withDefaultNamespace("item.armor.equip_elytra")));

    private SoundEvents() {
    }
}
