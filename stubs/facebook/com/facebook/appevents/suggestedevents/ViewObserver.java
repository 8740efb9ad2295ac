// Stand-in for the Facebook SDK: ViewObserver; no views are observed for suggested events.
package com.facebook.appevents.suggestedevents;

public final class ViewObserver {
    public static void a(ViewObserver observer) {
    }
}
