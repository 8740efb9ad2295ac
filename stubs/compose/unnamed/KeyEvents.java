// Stand-in for Compose's key of an Android key event (KeyEvent.key): the native key code in the upper 32 bits.
package unnamed;

import android.view.KeyEvent;

public final class KeyEvents {
    private KeyEvents() {
    }

    public static long key(KeyEvent event) {
        return ((long) event.getKeyCode()) << 32;
    }
}
