// Stands in for NeoForge's FML: constructs the mod's @Mod class, registers its @EventBusSubscriber classes, fires RegisterEvent.
package launch;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class NeoForgeHost {
    private NeoForgeHost() {
    }

    /** Loads the mod whose folder holds META-INF/neoforge.mods.toml beside the named other mods (such as "curios"). */
    public static ModContainer start(String... otherMods) throws Exception {
        // Only the first @Mod class found is constructed, through its first public constructor,
        // and every parameter that is neither the bus nor the container gets the dist.
        Path root = ModFiles.find("META-INF/neoforge.mods.toml").get(0).getParent().getParent();
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null) classes.add(node);
            }
        }
        ClassNode modClass = classes.stream().filter(c -> annotation(c, Mod.class) != null).findFirst().orElseThrow();
        String modId = (String) value(annotation(modClass, Mod.class), "value");
        Set<String> mods = new HashSet<>(Arrays.asList(otherMods));
        mods.add(modId);
        ModList.of(mods);

        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        Constructor<?> constructor = Class.forName(modClass.name.replace('/', '.')).getConstructors()[0];
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : FMLEnvironment.getDist()).toArray());
        for (ClassNode node : classes) {
            AnnotationNode subscriber = annotation(node, EventBusSubscriber.class);
            if (subscriber == null || !modId.equals(value(subscriber, "modid"))) continue;
            @SuppressWarnings("unchecked")
            List<String[]> dists = (List<String[]>) value(subscriber, "value");
            if (dists == null || dists.stream().anyMatch(d -> d[1].equals(FMLEnvironment.getDist().name()))) {
                // Subscribers go only to the game bus here, so one that handles RegisterEvent
                // never receives it; NeoForge registers mod-bus events on the mod's own bus.
                NeoForge.EVENT_BUS.register(Class.forName(node.name.replace('/', '.')));
            }
        }
        // One RegisterEvent is posted and no other lifecycle event, while NeoForge posts
        // RegisterEvent once for each registry.
        modBus.post(new RegisterEvent());
        return container;
    }

    private static AnnotationNode annotation(ClassNode node, Class<?> type) {
        return node.visibleAnnotations.stream().filter(a -> a.desc.equals(Type.getDescriptor(type))).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String key) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
        }
        return null;
    }

    /** The player joins as this client's player. */
    public static void join(ServerPlayer player) {
        new ServerGamePacketListenerImpl(player);
        Minecraft.getInstance().player = player;
    }
}
