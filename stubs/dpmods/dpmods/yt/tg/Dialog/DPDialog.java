// Stand-in for dpmods' DPDialog, outside code that can't be had: it does nothing.
package dpmods.yt.tg.Dialog;

import android.content.Context;

public final class DPDialog {
    private DPDialog() {
    }

    /** Would show its dialog on the given screen; here it does nothing. */
    public static void dpmods(Context context) {
    }
}
