/*
 * Runnable that copies a finished future's result into its owner. It acts only while the owner
 * still names this runner as its waiter. It then stores the resolved value through a
 * compare-and-set that expects this runner and, on success, releases the owner's waiters.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCallbackRunner implements Runnable {

    public final FutureOwner owner;
    public final ListenableFuture future;

    public FutureCallbackRunner(FutureOwner owner, ListenableFuture future) {
        super();
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if(this.owner.waiter != this) {
            return;
        }
        Object value = FutureOwner.resolve(this.future);
        // A failed compare-and-set means the owner's state moved away from this runner after the
        // check above, so this runner leaves the waiters alone.
        if(!FutureOwner.helper.casListener(this.owner, this, value)) {
            return;
        }
        FutureOwner.releaseWaiters(this.owner, false);
        return;
    }
}
