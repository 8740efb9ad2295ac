// Stand-in for recyclerview's fast scroller as the merged runnables name it: its show/hide animator and state
// (0 hidden, 1 showing, 2 shown, 3 hiding); TaskRunnable2 kind 8 fades it out.
package unnamed

import android.animation.ValueAnimator

class ScrollbarController {
    @JvmField val showHideAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    @JvmField var animationState = 0
}
