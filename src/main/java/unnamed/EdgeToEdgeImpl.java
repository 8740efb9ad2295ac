/*
 * Passes the window's layout attributes to WindowParams.configure after a null check on the
 * window.
 */
package unnamed;

import android.view.Window;

import org.jetbrains.annotations.NotNull;

public class EdgeToEdgeImpl extends EdgeToEdgeStrategy {
    @Override
    public void configureWindow(@NotNull Window window) {
        window.getClass();
        WindowParams.configure(window.getAttributes());
    }
}
