/*
 * Wraps a Runnable so that its network traffic is counted under a given thread stats tag and,
 * optionally, under a given uid. run sets both on the current thread, runs the delegate, and then
 * restores the thread's previous tag and clears the uid, even when the delegate throws.
 */
package unnamed;

import android.net.TrafficStats;

import org.chromium.net.ThreadStatsUid;

public final class TrafficStatsRunnable implements Runnable {
    public final int statsTag;
    public final boolean trackUid;
    public final int uid;
    public final Runnable delegate;

    public TrafficStatsRunnable(int statsTag, boolean trackUid, int uid, Runnable delegate) {
        this.statsTag = statsTag;
        this.trackUid = trackUid;
        this.uid = uid;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        Runnable runnable = delegate;
        // The previous tag is saved so that a pooled thread gets its own tag back afterwards
        // instead of keeping this one.
        int oldStatsTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(statsTag);
        boolean shouldTrackUid = trackUid;
        if (shouldTrackUid) {
            ThreadStatsUid.set(uid);
        }
        try {
            runnable.run();
        } finally {
            // The uid is cleared rather than restored to an earlier value, and this happens only
            // when this runnable set it.
            if (shouldTrackUid) {
                ThreadStatsUid.clear();
            }
            TrafficStats.setThreadStatsTag(oldStatsTag);
        }
    }
}
