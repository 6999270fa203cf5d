// Stand-in for Minecraft 1.21.11's component maps (here: which components a map has).
package net.minecraft.core.component;

public interface DataComponentMap {
    boolean has(DataComponentType<?> type);
}
