// Stand-in for AndroidX core's display helpers: a display's rounded corner (API 31).
package unnamed;

import android.view.Display;
import android.view.RoundedCorner;

public final class DisplayCompat {
    private DisplayCompat() {
    }

    public static RoundedCorner getCorner(int position, Display display) {
        return display.getRoundedCorner(position);
    }
}
