// Stand-in for Mojang's map codecs: a codec whose tags are compounds.
package com.mojang.serialization;

/**
 * Extends Codec here, unlike DataFixerUpper's MapCodec, which is not itself a Codec.
 */
public interface MapCodec<A> extends Codec<A> {
}
