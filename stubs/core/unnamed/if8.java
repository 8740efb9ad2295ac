// Stand-in for core's ViewCompat API 21 helper (if8): hands insets to a view's inset-animation callback before API 30.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class if8 {
    private if8() {
    }

    /** No inset-animation callbacks are kept by this stand-in, so nothing is handed on. */
    public static void a(WindowInsets insets, View view) {
    }
}
