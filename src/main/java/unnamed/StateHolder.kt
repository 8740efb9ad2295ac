package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds a view model's state. [flow] is the untyped flow that compare-and-set loops and screens
 * use; [state] is the same flow seen with the state's type.
 */
class StateHolder<S>(private val initialState: S) {
    @JvmField
    val flow: AtomicStateFlow = AtomicStateFlow(initialState)

    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<S>
        get() = flow as MutableStateFlow<S>

    val value: S
        get() = state.value

    /** Back to the initial state. */
    fun reset() {
        state.value = initialState
    }

    /** Replaces the state with [reducer]'s copy of the newest state, retrying on a concurrent update. */
    fun reduce(reducer: (S) -> S) {
        state.update(reducer)
    }

    /** [reduce] under the name that the merged suspend blocks call it by. */
    fun update(reducer: (S) -> S) = reduce(reducer)
}
