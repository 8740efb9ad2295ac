/*
 * Guava Supplier that builds a new, not yet started HandlerThread on each get(). The thread is
 * named by ThreadNames.build from poolId, using the async-adapter prefix for kind 0 and the
 * queueing-thread prefix for any other kind.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements com.google.common.base.Supplier {
    public final int kind;
    public final int poolId;

    public HandlerThreadFactory(int poolId, int kind) {
        this.kind = kind;
        this.poolId = poolId;
    }

    @Override
    public final Object get() {
        int i = this.poolId;
        switch (this.kind) {
            case 0:
                return new HandlerThread(ThreadNames.build(i, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(ThreadNames.build(i, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
