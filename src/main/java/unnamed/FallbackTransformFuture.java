/*
 * Supplies a fallback future's two steps: applyFallback calls the fallback, a Guava Function, on
 * the caught throwable, and setResult stores the returned value as this future's result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FallbackTransformFuture extends FallbackFutureBase {
    @Override
    public final Object applyFallback(Throwable th, Object obj) {
        return ((com.google.common.base.Function) obj).apply(th);
    }

    @Override
    public final void setResult(Object obj) {
        setValue(obj);
    }

    public FallbackTransformFuture(ListenableFuture listenableFuture, Class exceptionType, Object fallback) {
        super(listenableFuture, exceptionType, fallback);
    }
}
