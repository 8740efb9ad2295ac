// Stand-in for core's ViewCompat reflective field holder (pf8): the field it looks up once, null when the platform lacks it.
package unnamed;

import java.lang.reflect.Field;

public final class pf8 {
    public static final Field a = lookup();

    private pf8() {
    }

    private static Field lookup() {
        try {
            Field field = android.view.View.class.getDeclaredField("mAttachInfo");
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
