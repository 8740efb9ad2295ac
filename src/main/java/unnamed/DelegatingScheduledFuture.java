/*
 * Combines a ListenableFuture and a ScheduledFuture into one object. The result, completion state,
 * cancellation status and listeners all come from the listenable side, while delay and ordering
 * come from the scheduled side. Cancel tries the listenable future first and cancels the scheduled
 * task only when that succeeds. The forwarding delegate is the listenable future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledFuture extends com.google.common.collect.ForwardingObject implements ScheduledFuture, ListenableFuture, Future {
    public final ListenableFuture listenable;
    public final ScheduledFuture scheduled;

    public DelegatingScheduledFuture(ListenableFuture listenable, ScheduledFuture scheduled) {
        this.listenable = listenable;
        this.scheduled = scheduled;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.listenable.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // If the listenable future has already completed or been cancelled, this returns false and
        // the scheduled task is left running as it was.
        boolean cancelListenable = cancelListenable(mayInterruptIfRunning);
        if (cancelListenable) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelListenable;
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        // Ordering against other Delayed items uses only the scheduled future's delay.
        return this.scheduled.compareTo(delayed);
    }

    public final boolean cancelListenable(boolean mayInterruptIfRunning) {
        return this.listenable.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object delegate() {
        return this.listenable;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.listenable.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.listenable.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.listenable.isDone();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.listenable.get(timeout, timeUnit);
    }
}
