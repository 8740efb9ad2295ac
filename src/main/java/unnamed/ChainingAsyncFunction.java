/*
 * One AsyncTransform whose behaviour is chosen by mode. In mode 0 it looks at two tracked futures:
 * when their completed values are equal, the input passes through as an immediate future.
 * Otherwise it transforms the second future asynchronously on the coordinator's executor, using a
 * task wrapped with the current trace span. Any other mode hands the stored task and executor to
 * the chain's pipeline and returns its future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ChainingAsyncFunction implements AsyncTransform {
    public final int mode;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ChainingAsyncFunction(Object owner, Object first, Object second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ListenableFuture apply(Object input) throws ExecutionException {
        switch (this.mode) {
            case 0:
                {
                    FutureCoordinator coordinator = (FutureCoordinator) this.owner;
                    TrackedFuture current = (TrackedFuture) this.first;
                    TrackedFuture next = (TrackedFuture) this.second;
                    ListenableFuture future;
                    // Equal finished values mean no further work is scheduled and the input is
                    // returned unchanged.
                    if (FutureUtils.getDone(current).equals(FutureUtils.getDone(next))) {
                        future = FutureUtils.immediateFuture(input);
                    } else {
                        BoundTask task = new BoundTask(2, coordinator, next);
                        int level = TraceConfig.level;
                        TraceSpan span = Tracing.current();
                        // The task is wrapped together with the span from Tracing.current() before
                        // transformAsync runs it on the coordinator's executor.
                        future = FutureUtils.transformAsync(next, new BoundTask(4, span, task), (TaskExecutor) coordinator.executor);
                        synchronized (coordinator.lock) {}
                    }
                    return future;
                }
            default:
                {
                    FutureChain chain = (FutureChain) this.owner;
                    BoundTask task = (BoundTask) this.first;
                    Executor executor = (Executor) this.second;
                    return chain.pipeline.then(task, executor);
                }
        }
    }
}
