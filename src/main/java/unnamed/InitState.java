/*
 * Holds the application, its config and a started flag, and starts the Mobile Ads SDK with an app
 * id read from the manifest metadata.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitState {
    public final Application context;
    public final AppConfig config;
    public final AtomicBoolean started;

    public InitState(Application app, AppConfig config, InitParams params) {
        // getClass serves as a null check, so a null config throws before any field is set.
        config.getClass();
        this.context = app;
        this.config = config;
        this.started = new AtomicBoolean(false);
    }

    /** Starts the Mobile Ads SDK with the app id that the manifest gives (com.google.android.gms.ads.APPLICATION_ID). */
    public final void observeJob() {
        // The empty default remains when the metadata bundle is null, the key is absent, or the
        // package lookup throws.
        String appId = "";
        try {
            // GET_META_DATA is required for info.metaData to be filled in.
            ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                appId = info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always found.
        }
        // null is passed as the third argument, so nothing here is told when initialization
        // finishes.
        MobileAds.initialize(this.context, new InitializationConfig(appId), null);
    }
}
