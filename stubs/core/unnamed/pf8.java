// Stand-in for core's ViewCompat under its shortened name (pf8), as WindowInsetsCompatListener touches it before asking
// a view to apply its insets again: a is ViewCompat's reflective field for a view's minimum width, looked up once (null
// when the platform lacks it).
package unnamed;

import java.lang.reflect.Field;

public final class pf8 {
    public static final Field a = lookup();

    private pf8() {
    }

    private static Field lookup() {
        try {
            Field field = android.view.View.class.getDeclaredField("mMinWidth");
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
