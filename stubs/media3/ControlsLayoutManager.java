// Stand-in for Media3's player controls layout manager under ViewUpdateRunnable's names: it holds the control view's
// parts (the root, the basic and overflow rows, the time bar, the buttons), its show/hide animators and its visibility
// state (0 all shown, 1 only the progress bar, 2 nothing, 3 hiding, 4 showing). The stand-in player view builds none.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ControlsLayoutManager {
    public final View rootView;
    public View timeBar;
    public View timeView;
    public View minimalControls;
    public ViewGroup basicControls;
    public ViewGroup extraControls;
    public View overflowButton;
    public View overflowView;
    /** The buttons that minimal mode may hide. */
    public final ArrayList<View> buttons = new ArrayList<>();
    public boolean minimalMode;
    public int state;

    public final ValueAnimator hideAllAnimator = fade(2);
    public final ValueAnimator hideProgressAnimator = fade(1);
    public final ValueAnimator hideMainAnimator = fade(1);
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
    /** Hides everything. */
    public final Runnable hideAllRunnable = () -> hideAllAnimator.start();

    public ControlsLayoutManager(View rootView) {
        this.rootView = rootView;
    }

    /** An animator that fades the controls out and leaves them in state [endState]. */
    private ValueAnimator fade(int endState) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setState(3);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setState(endState);
            }
        });
        return animator;
    }

    /** Sets the visibility state; the root shows unless nothing is visible. */
    public void setState(int state) {
        this.state = state;
        rootView.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    /** Lays the controls out again after a change. */
    public void refresh() {
        rootView.requestLayout();
    }

    public boolean postDelayed(Runnable runnable, long delayMs) {
        return rootView.postDelayed(runnable, delayMs);
    }

    /** Whether minimal mode hides [view]: every control but the minimal row and the time bar. */
    public static boolean shouldHideInMinimalMode(View view) {
        return !(view instanceof ScrubberTimeBar);
    }

    /** The width [view] takes with its horizontal margins, 0 for none. */
    public static int widthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
