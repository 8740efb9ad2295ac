// Stand-in for Firebase Cloud Messaging: FirebaseMessaging, giving this install a device token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

/**
 * Unlike the real getInstance, this stub never goes through the app's component registry, so it
 * always returns this one object.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance());
        }
        return instance;
    }

    /** The token is made once and kept in the app's preferences. */
    public Task<String> getToken() {
        SharedPreferences prefs = prefs();
        String token;
        synchronized (this) {
            token = prefs.getString("token", null);
            if (token == null) {
                // The token is made here from two random UUIDs, unlike the real getToken, which
                // gets it from the messaging backend, so no server knows this token.
                token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
            }
        }
        return Tasks.forResult(token);
    }

    private SharedPreferences prefs() {
        return app.getApplicationContext().getSharedPreferences("com.google.firebase.messaging.token", Context.MODE_PRIVATE);
    }
}
