// Stand-in for Mojang's codecs: a value to and from a tag.
package com.mojang.serialization;

import net.minecraft.nbt.Tag;

/**
 * Encodes straight to a tag, unlike DataFixerUpper's Codec, which goes through DynamicOps and
 * returns a DataResult.
 */
public interface Codec<A> {
    Tag encode(A value);

    A decode(Tag tag);
}
