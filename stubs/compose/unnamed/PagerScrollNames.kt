// Stand-in for the pager scrolls that DelayedTaskLambda's kinds run (scroll a pager to a page, or by a number of
// pages with an animation spec): the stand-in's scrolls finish at once, so a pager is busy only while a drag is pending.
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.math.abs

/** Whether a pager's scroll is under way (isScrollInProgress). */
fun interface ScrollActivity {
    fun isBusy(): Boolean
}

/** The drag state's scroll activity: a pending drag not yet moved to a page. */
val RetryTask.scroller: ScrollActivity
    get() = ScrollActivity { abs(pending) > 0.5f }

/** The page shown. */
fun RetryTask.currentIndex(): Int = slots.value.index

/** A pager whose scroll to a page a task runs. */
class BillingTask(@JvmField val controller: PagerState)

/** scrollToPage(page) for a caller that passes its continuation. */
fun PagerState.goTo(page: Int, continuation: Continuation<*>): Any? = PagerState.scrollToPage(this, page, continuation)

/** The current page. */
fun PagerState.index(): Int = currentPage

/** A pager holder: the state it scrolls. */
class PagerHolder(@JvmField val state: PagerState)

/** A pager and the animation spec its scrolls use. */
class PairHolder(@JvmField val target: PagerHolder, @JvmField val spec: Any?)

/** Scrolls [target]'s pager by [pages] pages with [spec] (no frames: it lands there at once). */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun BlockingUtils.moveBy(target: PagerHolder, pages: Int, spec: Any?, continuation: Continuation<*>): Any? =
    PagerState.scrollToPage(target.state, target.state.currentPage + pages, continuation)
