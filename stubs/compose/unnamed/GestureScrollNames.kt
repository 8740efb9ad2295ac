// Stand-in for the Compose foundation pieces that SuspendAction's effect bodies use: pointer-input gesture detection, a scrollable's scroll under a priority, a queue of scroll requests, a pager's page change and a uri handler. The stand-in renderer sends no pointer events, so gestures come only from code that calls the scope.
package unnamed

import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/** MutatePriority as the scroll calls name it. */
typealias ScrollPriority = MutationPriority

/** The scope of an effect that runs its work in a scope until it is cancelled. */
typealias HostScope = CoroutineScope
typealias AnimationTarget = ScopeStarted

/** dp to px on this density. */
fun Density.toPx(dp: Float): Float = dp * density

/** A pointer-input block's scope: the gestures its handler is told of, one at a time, until cancelled. */
interface InputScope {
    suspend fun awaitGestures(handler: GestureHandler)
}

/** What a detected gesture calls (a tap, a press, a drag...), with the gesture's event. */
fun interface GestureCallbacks {
    fun onGesture(event: Any?)
}

/** A gesture detector's handler (kind 1): hands each gesture's event to its callbacks. */
class GestureHandler(@JvmField val callbacks: GestureCallbacks, completion: Continuation<Any?>?, @JvmField val kind: Int) {
    fun handle(event: Any?) = callbacks.onGesture(event)
}

object GestureDetection {
    /** Detects gestures in scope for the handler until the pointer input is cancelled. */
    @JvmStatic
    fun detect(scope: InputScope, handler: GestureHandler, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { scope.awaitGestures(handler) }
}

/** A scrollable's state: runs a scroll block (a suspend ScrollScope.() -> Unit) under a priority. */
interface ScrollController {
    fun scroll(priority: MutationPriority, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any?
}

/** Something that holds a scrollable's controller. */
interface ScrollableHolder {
    val controller: ScrollController
}

/** Opens a uri; suspends until it is handled. */
interface UriHandler2 {
    fun handleUri(uri: android.net.Uri, continuation: Continuation<*>): Any?
}

interface UriHandlerHost {
    val handler: UriHandler2
}

/** A pager's state as a page change asks it: goes to a page index. */
interface PageSubmitter {
    fun submitIndex(index: Int, continuation: Continuation<*>): Any?
}

interface PagerHost {
    val pagerState: PageSubmitter
}

/** A page of a pager, by its index. */
class PageRef(@JvmField val index: Int)

interface PageTarget {
    val page: PageRef
}

/**
 * Scrolls a scrollable for the requests sent to [requests], one at a time; [activeJob] is the loop
 * that takes them, null when none runs. A request is done once it was animated.
 */
class ScrollAnimator(@JvmField val density: Density, @JvmField val scrollable: ScrollScope) {
    @JvmField var activeJob: Job? = null

    @JvmField val requests: Channel<Any?> = Channel(Channel.UNLIMITED)

    companion object {
        /**
         * Animates one request on scrollable in steps of between minStep and maxStep px; the request
         * carries no distance of its own, so it is done at once.
         */
        @JvmStatic
        fun animate(animator: ScrollAnimator, scrollable: ScrollScope, request: ScrollRequest, maxStep: Float, minStep: Float, continuation: Continuation<*>): Any? {
            request.continuation?.complete(Unit)
            return Unit
        }
    }
}
