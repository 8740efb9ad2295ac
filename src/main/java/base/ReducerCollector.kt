package base

import kotlin.coroutines.Continuation

/** Collects a flow's values into a view model's state, each through reducer. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <S, T> ReducerCollector(
    viewModel: BaseViewModel<S>,
    reducer: (S, T) -> S,
    continuation: Continuation<*>?
): suspend (T) -> Unit = { value -> viewModel.setState { reducer(this, value) } }
