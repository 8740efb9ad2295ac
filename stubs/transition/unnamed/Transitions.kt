// Stand-in for androidx.transition's transitions that TransitionManager's default is built from (a set, a fade,
// a bounds change): each is kept as its description; the stand-in runs no view transition.
package unnamed

/** A view transition. */
open class ViewTransition

/** Transitions run together (playTogether) or one after another. */
open class TransitionGroup : ViewTransition() {
    @JvmField var playTogether = true
    @JvmField val transitions = ArrayList<ViewTransition>()

    fun add(transition: ViewTransition): TransitionGroup {
        transitions.add(transition)
        return this
    }
}

/** The default transition: a group that TransitionManager fills (fade out, change bounds, fade in). */
class DefaultTransition : TransitionGroup()

/** Fades views: mode 1 in, 2 out. */
class FadeTransition(@JvmField val mode: Int) : ViewTransition()

/** Moves and resizes views to their new bounds. */
class BoundsTransition : ViewTransition()
