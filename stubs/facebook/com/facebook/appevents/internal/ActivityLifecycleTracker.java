// Stand-in for the Facebook SDK: ActivityLifecycleTracker; app sessions are not tracked for app events.
package com.facebook.appevents.internal;

public final class ActivityLifecycleTracker {
    private ActivityLifecycleTracker() {
    }

    public static void a() {
    }

    public static void e() {
    }
}
