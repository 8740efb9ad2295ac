// Stand-in for navigation-compose's predictive back as SuspendDispatchLambda2 kind 12 runs it: while the back
// gesture moves, the transition is seeked toward the entry below the top one by the gesture's progress.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** The back stack's entries as an observable list. */
typealias BackStackState = AtomicStateFlow

/** The back gesture's progress (0 to 1). */
class SwipeProgress(private val value: Float) {
    fun progress(): Float = value
}

/** The screen transition: the entry it moves back to and how far it is. */
class TransitionController {
    @JvmField val target = MutableStateFlow<BackStackEntry?>(null)
    @JvmField val fraction = MutableStateFlow(0f)

    /** Seeks the transition back to [entry] by [progress]. */
    fun animateBackTo(progress: Float, entry: BackStackEntry) {
        target.value = entry
        fraction.value = progress.coerceIn(0f, 1f)
    }

    fun animateBackTo(progress: Float, entry: BackStackEntry, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>): Any? {
        animateBackTo(progress, entry)
        return Unit
    }
}
