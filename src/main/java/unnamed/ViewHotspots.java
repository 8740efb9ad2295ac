/*
 * Forwards a hotspot position to View.drawableHotspotChanged, which passes it on to the view's
 * drawables.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspots {

    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
