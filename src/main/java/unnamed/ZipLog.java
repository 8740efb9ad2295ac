package unnamed;

import android.util.Log;

/** Warnings about malformed zip extra fields; the parser skips the field after one. */
public final class ZipLog {
    private ZipLog() {
    }

    public static void warn(String message) {
        Log.w("ZipLog", message);
    }
}
