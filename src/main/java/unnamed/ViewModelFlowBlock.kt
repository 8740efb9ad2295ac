package unnamed

import kotlin.coroutines.Continuation

/**
 * What a view model does with each value of a flow it follows, by [kind] (SuspendTaskLambda's
 * kinds under the name their callers give). Kind 23, the recommendations' player progress: when
 * the preview has played to its end, the next item is selected (the last one stays selected).
 */
class ViewModelFlowBlock(
    private val captured: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            23 -> {
                val progress = value as PlaybackProgress?
                if (progress != null && progress.position == progress.duration) {
                    val viewModel = captured as StateViewModel<*>
                    val items = (viewModel.state as RecommendationsState).items
                    if (items != null) {
                        val next = (viewModel.state as RecommendationsState).selectedIndex + 1
                        if (next < items.size) {
                            val flow = viewModel.uiState.flow
                            do {
                                val current = flow.value
                            } while (!flow.compareAndSet(current, RecommendationsState.copy(current as RecommendationsState, false, false, null, next, 15)))
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("No flow block of kind $kind")
        }
    }
}
