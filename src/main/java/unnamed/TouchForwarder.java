package unnamed;

import android.view.View;

/**
 * Forwards a view's touches elsewhere once forwarding starts; TouchCancelRunnable runs its
 * delayed steps.
 */
public abstract class TouchForwarder {
    public final View view;
    /** Set once forwarding has started. */
    public boolean forwarding;

    protected TouchForwarder(View view) {
        this.view = view;
    }

    /** Drops the pending delayed steps. */
    public abstract void clearCallbacks();

    /** Starts forwarding; true when it started. */
    public abstract boolean startForwarding();
}
