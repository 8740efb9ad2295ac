/*
 * Holds a tag and, from API 31, a cell whose LogSessionId starts as LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class SessionIdHolder {
    public static final SessionIdHolder PRELOAD;
    public final String tag;
    public final AtomicHolder sessionIdRef;

    static {
        new SessionIdHolder("");
        PRELOAD = new SessionIdHolder("preload");
    }

    public SessionIdHolder(String str) {
        this.tag = str;
        AtomicHolder manager;
        if (Build.VERSION.SDK_INT >= 31) {
            manager = new AtomicHolder();
            manager.value = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            manager = null;
        }
        this.sessionIdRef = manager;
    }

    public final synchronized LogSessionId getLogSessionId() {
        AtomicHolder ref = sessionIdRef;
        // Below API 31 sessionIdRef is null and getClass throws NullPointerException, so callers
        // must be on API 31 or later.
        ref.getClass();
        return (LogSessionId) ref.value;
    }
}
