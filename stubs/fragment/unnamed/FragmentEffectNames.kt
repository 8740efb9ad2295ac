// Stand-in for androidx.fragment's special-effects parts as the merged runnables name them: an animation's
// effect record, the record of a view whose exit transition ended (TaskRunnable2 kind 4) and the transition
// helper that sets the visibility of a list of views (kind 5).
package unnamed

import android.view.View
import android.view.ViewGroup

/** One special effect (animation) of an operation; completing it runs its completion once. */
class SpecialEffectInfo(@JvmField val onComplete: Runnable?) {
    @JvmField var completed = false

    fun completeSpecialEffect() {
        if (completed) return
        completed = true
        onComplete?.run()
    }
}

/** A view whose exit animation in [container] has ended, with the effect it belonged to. */
class TransitionEndRecord(
    @JvmField val container: ViewGroup,
    @JvmField val view: View,
    @JvmField val animationInfo: SpecialEffectInfo
)

object ViewVisibilityUtils {
    /** Sets [visibility] on each view of [views]. */
    @JvmStatic
    fun applyVisibility(visibility: Int, views: ArrayList<*>) {
        for (view in views) {
            (view as View).visibility = visibility
        }
    }
}
