package unnamed

/**
 * Callbacks that join two captured values, by kind. 14: My List's action handler (first: the
 * screen's onEvent, second: its MyListViewModel): each action goes to the view model (a retry
 * reloads, a tapped movie is tracked); leaving and a tapped movie also go to the screen's host.
 */
class LambdaAdapter(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            14 -> {
                if (p1 is MyListAction) (second as MyListViewModel).onAction(p1)
                if (p1 != MyListAction.Retry) (first as Function1<Any?, Any?>).invoke(p1)
            }
            // 27: the recomposer's effect job completed (first: the RecomposerCore, second: the
            // failure that ended it); the failure is kept and the state becomes ShutDown.
            27 -> {
                val core = first as RecomposerCore
                val failure = second as Throwable?
                if (failure != null && p1 is Throwable && p1 !is java.util.concurrent.CancellationException) failure.addSuppressed(p1)
                synchronized(core.lock) {
                    core.failure = failure ?: p1 as Throwable?
                    core.stateRef.updateState(null, RecomposerState.ShutDown)
                }
            }
            else -> throw IllegalStateException("No callback of kind $kind")
        }
    }
}
