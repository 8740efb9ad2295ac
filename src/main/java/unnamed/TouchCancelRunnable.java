/*
 * Runs one of two touch-handling steps for a TouchForwarder, chosen by kind. Kind 0 only stops the
 * parent from intercepting touches. Any other kind clears the forwarder's callbacks and, when the
 * view is enabled, is not long-clickable and the forwarder agrees to start forwarding, cancels the
 * view's own touch handling with a synthetic event and marks the forwarder as forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelRunnable implements Runnable {

    public final int kind;
    public final TouchForwarder owner;

    public TouchCancelRunnable(TouchForwarder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        int kind = this.kind;
        TouchForwarder owner = this.owner;
        switch (kind) {
            case 0:
                // A view that has been detached has no parent, and in that case nothing is done.
                ViewParent parent = owner.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                owner.clearCallbacks();
                View view = owner.view;
                // The forwarder's startForwarding is called last, so it runs only when the view is
                // enabled and not long-clickable.
                if (view.isEnabled() && !view.isLongClickable() && owner.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL, sent at (0, 0) with the same down
                    // time and event time. It ends the view's current gesture, so the view does
                    // not also react to the touch that is now being forwarded.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    // The synthetic event is recycled straight after use, because it was obtained
                    // from the MotionEvent pool.
                    obtain.recycle();
                    owner.forwarding = true;
                    return;
                }
                return;
        }
    }
}
