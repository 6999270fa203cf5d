// Stands in for the loader in tests: boots the mixin host when the JUnit launcher session opens, before any test class runs.
package launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class MixinSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // surefire also opens a session in Maven's own JVM to list the test classes; only the test JVMs get host.loader
        if (System.getProperty("host.loader") != null) MixinHost.boot();
    }
}
