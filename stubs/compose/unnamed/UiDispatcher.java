// Stand-in for Compose UI's Android main-thread dispatcher: runs dispatched blocks on the looper's
// handler or at the next choreographer frame (whichever FrameCallbackRunner sees first), then the
// frame callbacks posted for that frame.
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UiDispatcher extends CoroutineDispatcher {
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public ArrayList pendingFrameCallbacks = new ArrayList();
    public ArrayList spareFrameCallbacks = new ArrayList();
    public boolean scheduled;
    public boolean frameScheduled;
    public final FrameCallbackRunner callback = new FrameCallbackRunner(this);

    public UiDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
    }

    /** Runs the queued blocks, taking each under the lock, until the queue is empty. */
    public static void drainQueue(UiDispatcher dispatcher) {
        while (true) {
            Runnable next;
            synchronized (dispatcher.lock) {
                next = dispatcher.queue.poll();
                if (next == null) {
                    dispatcher.scheduled = false;
                    return;
                }
            }
            next.run();
        }
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (lock) {
            queue.addLast(block);
            if (!scheduled) {
                scheduled = true;
                handler.post(callback);
                if (!frameScheduled) {
                    frameScheduled = true;
                    choreographer.postFrameCallback(callback);
                }
            }
        }
    }

    /** Adds a callback for the next frame and asks the choreographer for that frame. */
    public void postFrameCallback(Choreographer.FrameCallback frameCallback) {
        synchronized (lock) {
            pendingFrameCallbacks.add(frameCallback);
            if (!frameScheduled) {
                frameScheduled = true;
                choreographer.postFrameCallback(callback);
            }
        }
    }

    public void removeFrameCallback(Choreographer.FrameCallback frameCallback) {
        synchronized (lock) {
            pendingFrameCallbacks.remove(frameCallback);
        }
    }
}
