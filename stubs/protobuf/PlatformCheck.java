// Stand-in for protobuf-lite's Android check (not public in the served jar): the runtime is Android's when its libcore memory class is there.
package unnamed;

public final class PlatformCheck {
    private static final boolean ANDROID = hasClass("libcore.io.Memory");

    private PlatformCheck() {
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isAndroid() {
        return ANDROID;
    }
}
