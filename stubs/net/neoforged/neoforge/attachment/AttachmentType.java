// Stand-in for NeoForge's attachment types; the stand-in neither saves nor syncs them, and copies them to a respawned player.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    final boolean copyOnDeath;

    private AttachmentType(Supplier<T> defaultValue, boolean copyOnDeath) {
        this.defaultValue = defaultValue;
        this.copyOnDeath = copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue, false);
    }

    public record Builder<T>(Supplier<T> defaultValue, boolean copiedOnDeath) {
        public Builder<T> serialize(MapCodec<T> codec, Predicate<? super T> shouldSerialize) { return this; }
        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { return this; }
        public Builder<T> copyOnDeath() { return new Builder<>(defaultValue, true); }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValue, copiedOnDeath); }
    }
}
