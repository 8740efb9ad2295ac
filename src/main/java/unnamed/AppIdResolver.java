package unnamed;

import android.content.Context;

public final class AppIdResolver {
    public final PreferenceStore store;
    public final String appId;
    public static final DebugFlagKey PUBLIC_KEY_PATTERN = new DebugFlagKey("|S||P|");
    public static final DebugFlagKey ID_PATTERN = new DebugFlagKey("|S|id");
    public static final String[] SENDER_TYPES = {"*", "FCM", "GCM", ""};

    public AppIdResolver(AppInfo app) {
        Object lock = PreferenceStore.LOCK;
        app.ensureActive();
        Context context = app.applicationContext;
        this.store = new PreferenceStore(context, "com.google.android.gms.appid");
        app.ensureActive();
        AppOptions options = app.options;
        String id = options.senderId;
        // An explicit senderId takes precedence. Otherwise it is taken from the application id.
        if (id == null) {
            app.ensureActive();
            id = options.applicationId;
            // Application ids of the form "1:<number>:..." carry the sender number in the second segment
            if (id.startsWith("1:") || id.startsWith("2:")) {
                // "1:123:android:abc" splits into four segments and yields "123". Any other
                // segment count, or an empty second segment, gives null.
                String[] segments = id.split(":");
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
        // Ids that do not start with "1:" or "2:" are kept whole.
        this.appId = id;
    }
}
