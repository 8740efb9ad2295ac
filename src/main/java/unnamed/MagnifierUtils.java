/*
 * Holds the semantics key for the magnifier's root position and an API 28 check.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierUtils {
    public static final SemanticsKey magnifierPositionInRoot = new SemanticsKey("MagnifierPositionInRoot");

    public static boolean isMagnifierSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
