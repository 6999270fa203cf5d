// Stand-in for Minecraft 1.21.11's utilities.
package net.minecraft.util;

import java.util.List;
import java.util.Optional;

public final class Util {
    private Util() {
    }

    public static <T> Optional<T> getRandomSafe(List<T> list, RandomSource random) {
        return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.nextInt(list.size())));
    }
}
