/*
 * Supplies app-wide objects derived from an Android Context. Each getter first checks the
 * overrides map inherited from DependencyGraph, keyed by class name, and otherwise builds the
 * value once and keeps it in the inherited singletons map. Construction also registers the
 * activity lifecycle callbacks from CacheKeyHolder with the Application. The lazy getters lock the
 * singletons map, re-read it and store with putIfAbsent, so concurrent callers receive one shared
 * instance. A Context override also affects the device info, because getDeviceInfo builds its
 * value through getContext.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public final class AppContextHolder extends DependencyGraph {
    public final Context context;

    public AppContextHolder(Context context) {
        super(3);
        this.context = context;

        ActivityLifecycleTracker callbacks = CacheKeyHolder.instance.activityLifecycleCallbacks();
        // An Application placed in overrides under its class name takes precedence. Otherwise the
        // application context is cast, which throws ClassCastException if it is not an
        // Application.
        Object appObj = ((ConcurrentHashMap) overrides).get(Application.class.getName());
        android.app.Application app = (android.app.Application) (appObj instanceof android.app.Application ? appObj : null);
        if (app == null) {
            Context appContext = context.getApplicationContext();
            app = (android.app.Application) appContext;
        }
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public final Context getContext() {
        // Returns the overriding Context when one is registered, and otherwise the application
        // context rather than the context passed to the constructor.
        Object contextObj = ((ConcurrentHashMap) overrides).get(Context.class.getName());
        Context cached = contextObj instanceof Context ? (Context) contextObj : null;
        if (cached == null) {
            Context appContext = context.getApplicationContext();
            return appContext;
        }
        return cached;
    }

    public final SdkClientInfo getSdkMetadata() {
        Object metaObj = ((ConcurrentHashMap) overrides).get(SdkClientInfo.class.getName());
        SdkClientInfo cached = (SdkClientInfo) (metaObj instanceof SdkClientInfo ? metaObj : null);
        if (cached == null) {
            // The map is re-read inside the lock, so only the first caller builds the value and
            // later callers return the stored one.
            synchronized ((ConcurrentHashMap) singletons) {
                String key = SdkClientInfo.class.getName();
                ConcurrentHashMap map = (ConcurrentHashMap) singletons;
                Object existing = map.get(key);
                if (existing == null) {
                    // Reads manifest meta-data through SdkContextUtils. A null bundle leaves both
                    // strings null, which selects the built-in pair below.
                    BaseBundle bundle = SdkContextUtils.getMetaData(context);
                    String sdkSource = bundle != null ? bundle.getString("io.customer.sdk.android.core.SDK_SOURCE") : null;
                    String sdkVersion = bundle != null ? bundle.getString("io.customer.sdk.android.core.SDK_VERSION") : null;
                    SdkClientInfo meta;
                    // Falls back to the built-in pair unless both source and version are present
                    // and not blank. One missing value discards the other.
                    if (sdkSource == null || StringsKt.isBlank(sdkSource) || sdkVersion == null || StringsKt.isBlank(sdkVersion)) {
                        meta = new SdkClientInfo("Android", "4.19.0");
                    } else {
                        meta = new SdkClientInfo(sdkSource, sdkVersion);
                    }
                    // putIfAbsent returns null when this call stored meta, so existing is switched
                    // to meta. Otherwise the previously stored instance is returned.
                    existing = map.putIfAbsent(key, meta);
                    if (existing == null) {
                        existing = meta;
                    }
                }
                return (SdkClientInfo) existing;
            }
        }
        return cached;
    }

    public final DeviceInfoStore getDeviceInfo() {
        Object deviceObj = ((ConcurrentHashMap) overrides).get(DeviceInfoStore.class.getName());
        DeviceInfoStore cached = (DeviceInfoStore) (deviceObj instanceof DeviceInfoStore ? deviceObj : null);
        if (cached == null) {
            synchronized ((ConcurrentHashMap) singletons) {
                String key = DeviceInfoStore.class.getName();
                ConcurrentHashMap map = (ConcurrentHashMap) singletons;
                Object existing = map.get(key);
                if (existing == null) {
                    // Builds the store from getContext, so a registered Context override is used
                    // here too.
                    Context ctx = getContext();
                    existing = new DeviceInfoStore(ctx);
                    Object prev = map.putIfAbsent(key, existing);
                    if (prev != null) existing = prev;
                }
                return (DeviceInfoStore) existing;
            }
        }
        return cached;
    }
}
