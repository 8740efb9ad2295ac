// Stand-in for Compose foundation's scroll block of stopScroll: a scrollable's `scroll(priority) { }`, the
// empty suspend ScrollScope.() -> Unit that only takes the scroll lock so that a running scroll (a fling,
// a page animation) is cancelled. Merged-lambda callers name it ScrollAction(arity, completion, kind); the
// one kind called here (2) captures nothing, so its body does no scrolling.
package unnamed

import kotlin.coroutines.Continuation

class ScrollAction(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /** Runs on the scroll's scope with its continuation; holding the lock was the whole work. */
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
