/*
 * Completion handler used to await a group of deferred jobs that share one AwaitAllSupport state.
 * A failing job resumes the shared continuation with an exceptional result and then disposes the
 * handle stored on this node. Each successful completion decrements the shared not-completed
 * counter. The node whose decrement reaches zero collects every job's completed value in array
 * order and resumes the continuation with that list. The handle is read and written through Unsafe
 * volatile access at a field offset resolved once when the class loads.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllNode extends kotlinx.coroutines.JobNode {
    /**
     * The accessors below only null-check this updater; the actual reads and writes go through the
     * Unsafe offset.
     */
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(AwaitAllNode.class, Object.class, "_disposer$volatile");
    public static final long disposerOffset;
    private volatile Object _disposer$volatile;
    public kotlinx.coroutines.DisposableHandle handle;
    public final AwaitAllSupport state;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    static {
        try {
            // If the field lookup fails, sneakyThrow rethrows the original throwable unchanged, so
            // class initialization fails.
            disposerOffset = UnsafeHolder.UNSAFE.objectFieldOffset(AwaitAllNode.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AwaitAllNode(AwaitAllSupport state, kotlinx.coroutines.CancellableContinuation continuation) {
        super();
        this.state = state;
        this.continuation = continuation;
    }

    @Override
    public final boolean getOnCancelling() {
        // Returning false asks for this handler on final completion of the job, not when it starts
        // cancelling.
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        if (th != null) {
            // tryResume returns null once the continuation has already been resumed, so when
            // several jobs fail only the first resumes it and the rest do nothing.
            Object token = this.continuation.tryResume(new kotlinx.coroutines.CompletedExceptionally(th, false), null);
            if (token != null) {
                this.continuation.completeResume(token);
                // The handle is read only after the resume; if it has not been set yet, nothing is
                // disposed.
                kotlinx.coroutines.DisposableHandle disposeHandle = getHandle();
                if (disposeHandle != null) {
                    disposeHandle.dispose();
                    return;
                }
                return;
            }
            return;
        }
        // The counter is shared by every node on the same state, so only one node sees zero; with
        // three jobs the decrements give 2, 1, 0 and the third caller builds the result.
        if (AwaitAllSupport.NOT_COMPLETED_COUNT_UPDATER.decrementAndGet(this.state) == 0) {
            kotlinx.coroutines.Deferred[] jobs = this.state.jobs;
            ArrayList results = new ArrayList(jobs.length);
            int length = jobs.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                kotlinx.coroutines.Deferred deferred = jobs[i];
                // getCompleted is called on every job, in the order of the jobs array, so results
                // line up with the inputs.
                results.add(deferred.getCompleted());
                i++;
            }
            ConstructorGuard constructorGuard = AbsentKt.ABSENT;
            this.continuation.resumeWith(results);
        }
    }

    public final kotlinx.coroutines.DisposableHandle getHandle() {
        disposerUpdater.getClass();
        // A volatile read makes a handle stored by another thread through setHandle visible here.
        return (kotlinx.coroutines.DisposableHandle) UnsafeHolder.UNSAFE.getObjectVolatile(this, disposerOffset);
    }

    public final void setHandle(kotlinx.coroutines.DisposableHandle disposeHandle) {
        disposerUpdater.getClass();
        UnsafeHolder.UNSAFE.putObjectVolatile(this, disposerOffset, disposeHandle);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
