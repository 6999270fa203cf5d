// Stand-in for NeoForge FML's mod containers: a mod's extension points.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ModContainer {
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensions.get(point))); }
}
