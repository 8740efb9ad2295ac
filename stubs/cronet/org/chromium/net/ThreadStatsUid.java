// Stand-in for Cronet: ThreadStatsUid, charging this thread's traffic to a uid through TrafficStats.
package org.chromium.net;

import android.net.TrafficStats;

public final class ThreadStatsUid {
    private ThreadStatsUid() {
    }

    public static void set(int uid) {
        TrafficStats.setThreadStatsUid(uid);
    }

    public static void clear() {
        TrafficStats.clearThreadStatsUid();
    }
}
