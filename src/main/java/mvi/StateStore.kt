package mvi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AtomicStateFlow

/** The state of a [BaseViewModel]: [mutableState] for the view model, [state] for the screens. */
class StateStore<S>(initialState: S) {
    @Suppress("UNCHECKED_CAST")
    val mutableState: MutableStateFlow<S> = AtomicStateFlow(initialState) as MutableStateFlow<S>

    val state: StateFlow<S> = mutableState.asStateFlow()

    /** The mutable state, as the merged event handlers update it (a compare-and-set loop). */
    val flow: MutableStateFlow<S>
        get() = mutableState
}
