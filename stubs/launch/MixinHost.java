// Stands in for the loaders' part that applies mixins: boots the Mixin runtime once per JVM and transforms classes as they load.
package launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinHost {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/llamalad7/mixinextras/", "net/bytebuddy/", "org/junit/", "org/apache/maven/", "launch/"};
    static Instrumentation instrumentation;
    static IMixinTransformer transformer;
    private static boolean booted;

    private MixinHost() {
    }

    /** The loader this JVM plays, from the system property {@code host.loader}. */
    public static String loader() {
        return System.getProperty("host.loader", "fabric");
    }

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            instrumentation = ByteBuddyAgent.install();
            MixinBootstrap.init();
            for (String config : configs()) Mixins.addConfiguration(config);
            MixinExtrasBootstrap.init();
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            MixinEnvironment environment = MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer.couldTransformClass(environment, "java.lang.Object");
            instrumentation.addTransformer(new Hook());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mixin configs that the loader's metadata file names. */
    private static List<String> configs() {
        List<String> configs = new ArrayList<>();
        if (loader().equals("neoforge")) {
            Matcher m = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(read("META-INF/neoforge.mods.toml"));
            while (m.find()) configs.add(m.group(1));
        } else {
            for (JsonElement e : JsonParser.parseString(read("fabric.mod.json")).getAsJsonObject().getAsJsonArray("mixins")) {
                configs.add(e.getAsString());
            }
        }
        return configs;
    }

    static String read(String resource) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    private static final class Hook implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (loader == null || name == null || redefined != null) return null;
            for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
            String dotted = name.replace('/', '.');
            try {
                byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                return out == bytes ? null : out;
            } catch (Throwable t) {
                System.err.println("[mixin host] failed to transform " + dotted);
                t.printStackTrace();
                // the JVM ignores a transformer's exception; an empty class file makes the load fail instead
                return new byte[0];
            }
        }
    }
}
