// Stand-in for Guava's catching future base (package-private in Guava): completes with the input's
// value, or, when the input fails with an exception of the given type, with the fallback's result.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;

public abstract class FallbackFutureBase extends ListenableFutureBase implements Runnable {
    private final ListenableFuture input;
    private final Class exceptionType;
    private final Object fallback;

    protected FallbackFutureBase(ListenableFuture input, Class exceptionType, Object fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
        input.addListener(this, MoreExecutors.directExecutor());
    }

    /** Runs the fallback on the input's failure. */
    public abstract Object applyFallback(Throwable th, Object fallback) throws Exception;

    /** Completes this future with the fallback's result. */
    public abstract void setResult(Object result);

    public final boolean setValue(Object value) {
        return set(value);
    }

    @Override
    public final void run() {
        if (input.isCancelled()) {
            cancel(false);
            return;
        }
        Throwable failure;
        try {
            setValue(input.get());
            return;
        } catch (ExecutionException e) {
            failure = e.getCause() != null ? e.getCause() : e;
        } catch (Throwable t) {
            failure = t;
        }
        if (!exceptionType.isInstance(failure)) {
            setException(failure);
            return;
        }
        try {
            setResult(applyFallback(failure, fallback));
        } catch (Throwable t) {
            setException(t);
        }
    }
}
