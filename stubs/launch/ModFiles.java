// Stands in for the loaders' view of the mod files on the classpath: their folders and data files.
package launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ModFiles {
    private ModFiles() {
    }

    /** Each copy of the named resource in the classpath's folders. */
    public static List<Path> find(String resource) {
        List<Path> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(resource))) found.add(Path.of(url.toURI()));
            return found;
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The slots that data files give players: listed for "player" by a file matching entities, and defined by a file under slots. */
    public static Set<String> playerSlots(String entities, String slots) {
        Map<String, JsonObject> data = new HashMap<>();
        for (Path root : find("data")) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                    data.put(root.relativize(file).toString().replace(File.separatorChar, '/'), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Set<String> given = new TreeSet<>();
        data.forEach((path, json) -> {
            if (path.matches(entities) && json.getAsJsonArray("entities").contains(new JsonPrimitive("player"))) {
                json.getAsJsonArray("slots").forEach(slot -> given.add(slot.getAsString()));
            }
        });
        given.removeIf(slot -> data.keySet().stream().noneMatch(path -> path.matches(slots + Pattern.quote(slot) + "\\.json")));
        return given;
    }
}
