// Stand-in for androidx.activity's per-API edge-to-edge base: a version adjusts the window it is given.
package unnamed;

import android.view.Window;

public abstract class EdgeToEdgeStrategy {
    public void configureWindow(Window window) {
    }
}
