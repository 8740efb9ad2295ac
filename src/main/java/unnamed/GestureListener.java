/*
 * Turns flings into focus moves on the host view along the axis set by the FlingFocusHandler's
 * orientation. The other gestures are accepted without action, and onDown reports the down event
 * as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;

public final class GestureListener implements GestureDetector.OnGestureListener {
    public final FlingFocusHandler owner;

    public GestureListener(FlingFocusHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        FlingFocusHandler handler = this.owner;
        AndroidViewHost host = (AndroidViewHost) handler.host;
        if (!handler.disabled) {
            int orientation = handler.orientation;
            // Direction 1 is used for a positive velocity and 2 for zero or negative. The numbers
            // are passed to moveFocus unchanged.
            int fallback = 2;
            // Move focus along the fling axis matching the configured orientation.
            if (orientation == 1) {
                if (Math.abs(f) > Math.abs(f2)) {
                    int direction = f > 0.0f ? 1 : fallback;
                    ((FocusManagerImpl) host.view.getFocusOwner()).moveFocus(direction, false);
                    Unit unit = Unit.INSTANCE;
                    return true;
                }
            } else if (orientation == 2 && Math.abs(f2) > Math.abs(f)) {
                int direction = f2 > 0.0f ? 1 : fallback;
                ((FocusManagerImpl) host.view.getFocusOwner()).moveFocus(direction, false);
                Unit unit = Unit.INSTANCE;
            }
        }
        // Always reports the fling as handled, whether or not focus moved.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
