// Stand-in for the sun.misc.Unsafe holder that kotlinx's atomic fields are compiled against (atomicfu's volatile
// field access): the JVM's Unsafe instance, read once.
package unnamed;

import java.lang.reflect.Field;

public final class UnsafeHolder {
    private UnsafeHolder() {
    }

    public static final sun.misc.Unsafe UNSAFE = load();

    private static sun.misc.Unsafe load() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
