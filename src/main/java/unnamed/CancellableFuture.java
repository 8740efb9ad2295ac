package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final CancelHandle cancelHandle;

    public CancellableFuture(CancelHandle cancelHandle) {
        this.cancelHandle = cancelHandle;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The handle is cancelled only when interruption is allowed, but the future is marked
        // cancelled either way.
        if (mayInterruptIfRunning) {
            cancelHandle.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
