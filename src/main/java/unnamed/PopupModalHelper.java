/*
 * Static helper that sets whether a PopupWindow is touch-modal by forwarding the flag.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupModalHelper {
    public static void setTouchModal(PopupWindow popup, boolean modal) {
        popup.setTouchModal(modal);
    }
}
