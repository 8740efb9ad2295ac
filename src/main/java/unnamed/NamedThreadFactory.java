/*
 * Creates threads with the given name and daemon flag, in one of two ways chosen by variant.
 * Variant 0 delegates to Util.b from the shadowed okhttp package. Any other variant builds a plain
 * Thread with that name and sets the daemon flag on it directly.
 */
package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;


public final class NamedThreadFactory implements ThreadFactory {
    public final int variant;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(int variant, String name, boolean daemon) {
        this.variant = variant;
        this.name = name;
        this.daemon = daemon;
    }

    /** Play services' form: plain threads under [name]. */
    public NamedThreadFactory(String name) {
        // Variant 1 falls to the default branch, and daemon false gives non-daemon threads.
        this(1, name, false);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.variant) {
            case 0:
                return Util.b(this.name, this.daemon, runnable);
            default:
                TimeZone timeZone = okhttp3.internal.Util.UTC;
                Thread thread = new Thread(runnable, this.name);
                thread.setDaemon(this.daemon);
                return thread;
        }
    }
}
