package mvi

import kotlin.coroutines.Continuation

/**
 * Folds each event of a flow into [viewModel]'s state through [reducer] (a compare-and-set copy of
 * the newest state).
 */
class ReduceEventAction<S, T>(
    private val viewModel: BaseViewModel<S, *>,
    private val reducer: (S, T) -> S,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (T) -> Unit {
    override suspend fun invoke(event: T) {
        viewModel.setState { reducer(this, event) }
    }
}
