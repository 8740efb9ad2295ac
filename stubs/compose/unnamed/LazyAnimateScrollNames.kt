// Stand-in for the pieces of Compose foundation's lazy-layout animated scroll (animateScrollToItem) that its frame step,
// ScrollStepAction, names: the lazy layout's animate-scroll scope, the animation's frame scope and the exception that ends
// the animation once the target item is laid out. The stand-in runs no animation frames and lays out no items, so nothing
// creates these yet.
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CancellationException

/** A lazy layout as an animated scroll to an item drives it. */
interface LazyAnimateScrollScope {
    /** Scrolls by [delta] pixels; returns the pixels consumed. */
    fun step(delta: Float): Float

    /** The first and the last visible item's index. */
    val start: Int
    val end: Int

    /** Jumps to the item at [index] without animating. */
    fun setIndex(index: Int)

    /** The offset of the visible item at [index] from the layout's start. */
    fun indexOf(index: Int): Int
}

/** An animation's scope inside one frame: the animated value so far ([position]); commit() ends the animation after this frame. */
class AnimationScope(@JvmField val position: State<Any?>) {
    @JvmField
    var isRunning: Boolean = true

    fun commit() {
        isRunning = false
    }
}

/** Thrown from a frame when the target item is visible: its offset and the animation that was running, to go on from. */
class ScrollException(@JvmField val itemOffset: Int, @JvmField val previousAnimation: ns) :
    CancellationException("Item found in the visible range")
