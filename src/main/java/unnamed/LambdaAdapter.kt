package unnamed

/**
 * Callbacks that join two captured values, by kind. 14: My List's action handler (first: the
 * screen's onEvent, second: its MyListViewModel): a retry goes to the view model, leaving and a
 * tapped movie to the screen's host.
 */
class LambdaAdapter(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            14 -> if (p1 == MyListAction.Retry) (second as MyListViewModel).onAction(MyListAction.Retry) else (first as Function1<Any?, Any?>).invoke(p1)
            else -> throw IllegalStateException("No callback of kind $kind")
        }
    }
}
