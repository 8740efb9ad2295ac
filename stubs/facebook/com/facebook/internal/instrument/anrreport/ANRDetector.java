// Stand-in for the Facebook SDK: ANRDetector; no ANR reports are made.
package com.facebook.internal.instrument.anrreport;

public final class ANRDetector {
    private ANRDetector() {
    }

    public static void a() {
    }
}
