// Stand-in for Guava's TrustedFutureInterruptibleTask: calls a callable and completes its future with the value or the failure.
package unnamed;

import java.util.concurrent.Callable;

public final class CallableRunner implements Runnable {
    private final ListenableFutureBase future;
    private final Callable callable;

    public CallableRunner(ListenableFutureBase future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        // A cancelled future does not run its callable.
        if (future.isDone()) {
            return;
        }
        try {
            future.set(callable.call());
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
