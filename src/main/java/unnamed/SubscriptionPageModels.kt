package unnamed

/** An action that a screen sends to its view model. */
interface ActionKind {
    /** The subscription page's buttons as ClickDispatcher 16-20 send them: a is the top bar's back (ComposeLambdaWrapper 24). */
    companion object {
        @JvmField val a: ActionKind = SubscriptionAction.RETURN
        @JvmField val b: ActionKind = SubscriptionAction.SUBSCRIBE
        @JvmField val c: ActionKind = SubscriptionAction.RETRY
        @JvmField val d: ActionKind = SubscriptionAction.TRAILER
        @JvmField val e: ActionKind = SubscriptionAction.HELP
    }
}

/** The subscription page's buttons. */
enum class SubscriptionAction : ActionKind {
    SUBSCRIBE,
    RETRY,
    RETURN,
    TRAILER,
    HELP,
}

/** Where a special offer comes from. */
enum class OfferSource {
    SUBSCRIPTION,
}

/** The movie that the page opens. */
data class ContentParams(val movieId: String)

/** Analytics parameters from pairs. */
object ParamMaps {
    @JvmStatic
    fun <K, V> mapOfPairs(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}

/** Drops [component] (clears it); the page's next load makes a new one. */
fun BaseViewModel<*>.awaitDelayed(component: Component) {
    unregister(component)
}

/** Signals [cell]'s screen event: each call sets a new token, so that every call is seen. */
fun BaseViewModel<*>.available(cell: AtomicStateFlow) {
    cell.value = Any()
}

/** Signals [holder]'s screen event with [params]. */
fun BaseViewModel<*>.availableWith(holder: StateHolder<*>, params: Any) {
    holder.flow.value = params
}
