/*
 * Writes a timestamp into the holder's state under a private lock and notifies that state while
 * still holding the lock. Concurrent setTimestamp calls are therefore serialised, along with their
 * notifications.
 */
package unnamed;

import kotlin.Unit;

public final class LockedTimestamp {
    public final StateContainer holder;
    public final TimeSource clock;
    public final Object lock;

    public LockedTimestamp(StateContainer holder, TimeSource clock) {
        this.holder = holder;
        this.clock = clock;
        this.lock = new Object();
    }

    public final void setTimestamp(long timestamp) {
        synchronized (this.lock) {
            // holder.state must be a TimestampState, or the cast throws ClassCastException.
            TimestampState state = (TimestampState) this.holder.state;
            state.timestamp = timestamp;
            state.onTimestampChanged(timestamp);
            Unit unit = Unit.INSTANCE;
        }
    }
}
