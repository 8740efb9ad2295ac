/*
 * Serves as both the Choreographer frame callback and the handler Runnable of a UiDispatcher, and
 * both paths first drain the dispatcher's queue. On a frame it cancels its own pending handler
 * post, then runs the frame callbacks collected since the last frame. As a Runnable it unregisters
 * itself from the Choreographer when no frame callbacks are waiting.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.Unit;

public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable {
    public final UiDispatcher owner;

    public FrameCallbackRunner(UiDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(long j) {
        UiDispatcher dispatcher = this.owner;
        // Whichever path fires first cancels the other: the queued handler post of this object is
        // removed, so run does not drain again for this frame.
        dispatcher.handler.removeCallbacks(this);
        UiDispatcher.drainQueue(dispatcher);
        UiDispatcher dispatcher2 = this.owner;
        ArrayList list;
        // Swap the pending and spare lists under the lock, then run the callbacks outside it.
        synchronized (dispatcher2.lock) {
            // Returns early when no frame is scheduled, for example after run has already cleared
            // frameScheduled.
            if (!dispatcher2.frameScheduled) {
                return;
            }
            dispatcher2.frameScheduled = false;
            list = dispatcher2.pendingFrameCallbacks;
            dispatcher2.pendingFrameCallbacks = dispatcher2.spareFrameCallbacks;
            // The emptied spare list becomes the new pending list, so callbacks posted while these
            // run go into a separate list.
            dispatcher2.spareFrameCallbacks = list;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) list.get(i)).doFrame(j);
        }
        // Clearing after the loop leaves this list empty for its next turn as the spare.
        list.clear();
    }

    @Override
    public final void run() {
        UiDispatcher dispatcher = this.owner;
        UiDispatcher.drainQueue(dispatcher);
        UiDispatcher dispatcher2 = this.owner;
        synchronized (dispatcher2.lock) {
            if (dispatcher2.pendingFrameCallbacks.isEmpty()) {
                dispatcher2.choreographer.removeFrameCallback(this);
                dispatcher2.frameScheduled = false;
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
