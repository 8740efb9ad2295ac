// Stand-in for androidx.activity's display-cutout step of edge to edge: the window lays out into the short-edge cutouts.
package unnamed;

import android.view.WindowManager;

public final class WindowParams {
    private WindowParams() {
    }

    public static void configure(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
