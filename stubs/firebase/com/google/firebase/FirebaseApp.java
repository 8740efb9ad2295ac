// Stand-in for Firebase common: FirebaseApp, the default app that holds the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;

    private FirebaseApp(Context context) {
        synchronized (lock) {
            instances.put(name, this);
        }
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

    /** The apps made so far, by name, and the lock their registry is changed under. */
    public static final Object lock = new Object();
    public static final java.util.Map<String, FirebaseApp> instances = new java.util.HashMap<>();

    /** Checks the app is still usable: the stand-in's app is never deleted. */
    public void ensureActive() {
        checkNotDeleted();
    }

    /**
     * Told when the device's user unlocks it (direct boot ends): Firebase then creates the components
     * that wait for unlock; the stand-in's components are made when asked for, so none is waiting.
     */
    public void handleBroadcast() {
    }
}
