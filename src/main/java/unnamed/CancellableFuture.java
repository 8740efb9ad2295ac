/*
 * CompletableFuture tied to a Retrofit call, so that cancelling the future can also cancel the
 * HTTP call.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final retrofit2.Call<?> cancelHandle;

    public CancellableFuture(retrofit2.Call<?> cancelHandle) {
        this.cancelHandle = cancelHandle;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only an interrupting cancel reaches the call. cancel(false) just marks the future
        // cancelled.
        if (mayInterruptIfRunning) {
            cancelHandle.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
