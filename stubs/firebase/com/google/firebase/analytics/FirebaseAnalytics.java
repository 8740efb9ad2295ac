// Stand-in for Firebase Analytics: FirebaseAnalytics, recording the events and user ids it is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Events are only kept in memory and logged, never uploaded as Firebase does.
     */
    public void logEvent(String name, Bundle params) {
        String line = name + (params == null ? "" : " " + params);
        events.add(line);
        Log.d("FA", "Logging event: " + line);
    }

    public void setUserId(String id) {
        events.add("user id " + id);
        Log.d("FA", "Setting user id: " + id);
    }

}
