// Stand-in for Minecraft 1.21.11's packet buffers: values read back in the order written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public void writeBoolean(boolean value) { values.add(value); }
    /**
     * Values keep their types, so a read of the wrong kind throws ClassCastException, and one past
     * the end NoSuchElementException.
     */
    public boolean readBoolean() { return (Boolean) values.remove(); }
    public void writeNbt(Tag tag) { values.add(tag); }
    public Tag readNbt() { return (Tag) values.remove(); }
}
