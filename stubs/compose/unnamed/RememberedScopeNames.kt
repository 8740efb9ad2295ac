// Compose stand-in: the names that rememberCoroutineScope's scope (LazyCoroutineContext.java) uses: the marker
// of a scope forgotten before its context was built, and the composition's context element with the context it
// wraps for the scope. The stand-in's compositions put no such element in their context.
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Stands in the scope's cached context while the scope was forgotten before its context was first built. */
class MarkerContext : AbstractCoroutineContextElement(MarkerContext) {
    companion object Key : CoroutineContext.Key<MarkerContext>
}

/** An element a composition may carry in its context; a remembered scope's context is built around it. */
open class ObservedElement : AbstractCoroutineContextElement(KEY) {
    companion object {
        @JvmField val KEY = object : CoroutineContext.Key<ObservedElement> {}
    }
}

/** The context a remembered scope adds for the composition's element: it keeps the element and the scope. */
class ObservedElementContext(
    @JvmField val element: ObservedElement,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
) : AbstractCoroutineContextElement(ObservedElementContext) {
    companion object Key : CoroutineContext.Key<ObservedElementContext>
}
