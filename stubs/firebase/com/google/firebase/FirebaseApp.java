// Stand-in for Firebase common: FirebaseApp, the default app that holds the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = this.applicationContext;
        this.options = unnamed.AppOptions.fromResources(this.applicationContext);
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    /** The app set up by initializeApp; before that, one is made for the running application. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(currentApplication());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The app's options (app id, project id). */
    public final unnamed.AppOptions options;

    public void checkNotDeleted() {
    }

    /** Told when the app goes to or leaves the background (Firebase's background state listeners). */
    public interface BackgroundStateListener {
        void onBackgroundStateChanged(boolean background);
    }

    public final java.util.List<BackgroundStateListener> backgroundStateListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The app's application context, and its name (the default app's). */
    public final Context context;
    public final String name = "[DEFAULT]";

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
        }
    }
}
