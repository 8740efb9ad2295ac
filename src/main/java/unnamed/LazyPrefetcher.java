/*
 * Schedules prefetch work for lazy items through the scheduler held in the parent's context.
 * schedulePrefetch returns EmptyPrefetchHandle.INSTANCE until parent is set. Otherwise it builds a
 * PrefetchRequest with the index, the shared request queue state and the measure callback,
 * attaches the packed constraints, and hands the request to the scheduler. A
 * HandlerPrefetchScheduler gets the request wrapped with an order flag: 1 when scrolling forward,
 * 0 otherwise. Any other scheduler gets the bare request, which is also returned as the caller's
 * handle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyPrefetcher {

    public final PrefetchQueueState requestQueue = new PrefetchQueueState(1);
    public DataHolder parent;
    public int pendingIndex = -1;
    public int currentIndex = -1;
    public int requestCount;
    public final Function1 callback;

    public LazyPrefetcher(Function1 callback) {
        this.callback = callback;
    }

    public final PrefetchHandle schedulePrefetch(int index, long constraints, boolean scrollingForward, Function1 onItemMeasured) {
        DataHolder parent = this.parent;

        if (parent == null) {
            return EmptyPrefetchHandle.INSTANCE;
        } else  {
            PrefetchScheduler frameClock = (PrefetchScheduler) parent.context;
            PrefetchQueueState requestedIndices = this.requestQueue;
            PrefetchRequest task = new PrefetchRequest(parent, index, requestedIndices, onItemMeasured);

            PrefetchConstraints constraints2 = new PrefetchConstraints(constraints);
            task.constraints = constraints2;
            if (frameClock instanceof HandlerPrefetchScheduler) {
                if (scrollingForward) {
                    HandlerPrefetchScheduler scheduler = (HandlerPrefetchScheduler) frameClock;
                    int orderFlag = 1;
                    PrioritizedRequest wrapper = new PrioritizedRequest(orderFlag, task);

                    scheduler.queue.add(wrapper);
                    // The scheduled flag stops repeated calls from posting the scheduler again
                    // while a post is still pending, so several requests share one post.
                    if (!scheduler.scheduled) {
                        scheduler.scheduled = true;
                        scheduler.handler.post(scheduler);
                    }
                } else {
                    HandlerPrefetchScheduler scheduler = (HandlerPrefetchScheduler) frameClock;
                    int orderFlag = 0;
                    PrioritizedRequest wrapper = new PrioritizedRequest(orderFlag, task);

                    scheduler.queue.add(wrapper);
                    if (!scheduler.scheduled) {
                        scheduler.scheduled = true;
                        scheduler.handler.post(scheduler);
                    }
                }
            } else {
                frameClock.schedule(task);
            }

            String traceName = "compose:lazy:schedule_prefetch:index";
            PrefetchTracing.trace(index, traceName);

            return task;
        }
    }
}
