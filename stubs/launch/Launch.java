// Stands in for a loader's launcher: boots the mixin host, then runs the main of the class named first in its arguments.
package launch;

import java.util.Arrays;

public final class Launch {
    private Launch() {
    }

    public static void main(String[] args) throws Exception {
        MixinHost.boot();
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }
}
