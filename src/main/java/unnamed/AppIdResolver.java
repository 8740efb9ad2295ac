/*
 * Sets up a store named "com.google.android.gms.appid" from the Firebase app's context and derives
 * a sender identifier from the app options. A configured sender id is used when present. Only when
 * it is null does the constructor fall back to parsing the application id, and appId can end up
 * null.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppIdResolver {
    public final AppIdStore store;
    public final String appId;
    public static final AppIdKeyPattern PUBLIC_KEY_PATTERN = new AppIdKeyPattern("|S||P|");
    public static final AppIdKeyPattern ID_PATTERN = new AppIdKeyPattern("|S|id");
    public static final String[] SENDER_TYPES = {"*", "FCM", "GCM", ""};

    public AppIdResolver(FirebaseApp app) {
        Object lock = AppIdStore.LOCK;
        app.ensureActive();
        Context context = app.applicationContext;
        this.store = new AppIdStore(context, "com.google.android.gms.appid");
        app.ensureActive();
        AppOptions options = app.options;
        String id = options.senderId;
        if (id == null) {
            app.ensureActive();
            id = options.applicationId;
            // Application ids of the form "1:<number>:..." carry the sender number in the second segment
            if (id.startsWith("1:") || id.startsWith("2:")) {
                String[] segments = id.split(":");
                // Exactly four colon-separated parts are required: "1:123:android:abc" yields
                // "123", while "1:123" or "1::x:y" yields null. Ids with any other prefix are kept
                // whole.
                if (segments.length != 4) {
                    id = null;
                } else {
                    id = segments[1];
                    if (id.isEmpty()) {
                        id = null;
                    }
                }
            }
        }
        this.appId = id;
    }
}
