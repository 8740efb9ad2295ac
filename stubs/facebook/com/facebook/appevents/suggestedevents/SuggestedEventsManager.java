// Stand-in for the Facebook SDK: SuggestedEventsManager; no events are suggested.
package com.facebook.appevents.suggestedevents;

public final class SuggestedEventsManager {
    private SuggestedEventsManager() {
    }

    public static void a() {
    }
}
