// Stand-in for kotlin.collections.ArraysKt's array searches and views (indexOf, lastIndexOf, contains, asList) under the decompiled code's name.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int indexOf(Object element, Object[] array) {
        return ArraysKt.indexOf(array, element);
    }

    public static int lastIndexOf(Object element, Object[] array) {
        return ArraysKt.lastIndexOf(array, element);
    }

    public static boolean contains(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }
}
