// Stand-in for Media3's time bar view under ViewUpdateRunnable's names: a view whose scrubber is drawn at a scale
// (0 hidden, 1 full) that an animator moves; the stand-in draws nothing.
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ScrubberTimeBar extends View {
    /** The area the bar draws in. */
    public final Rect bounds = new Rect();
    /** Moves [scale] between hidden and shown. */
    public final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    /** Whether the bar is drawn without its scrubber padding. */
    public boolean paddingDisabled;
    /** The scrubber's scale: 0 hidden, 1 shown. */
    public float scale = 1.0f;

    public ScrubberTimeBar(Context context) {
        super(context);
        scaleAnimator.addUpdateListener(animation -> {
            scale = (float) animation.getAnimatedValue();
            invalidate(bounds);
        });
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        bounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
    }
}
