/*
 * Runnable whose run either hands the activity to a static deferred-work helper (mode 0) or
 * invalidates its menu (any other mode), so either action can be queued as a task.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int mode;
    public final androidx.activity.ComponentActivity owner;

    public DeferredRunnable(androidx.activity.ComponentActivity adContext, int mode) {
        this.mode = mode;
        this.owner = adContext;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                androidx.activity.ComponentActivity.handleDeferredWork(this.owner);
                break;
            default:
                this.owner.invalidateMenu();
                break;
        }
    }
}
