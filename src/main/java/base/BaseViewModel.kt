package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import unnamed.ComponentRegistry
import unnamed.ComponentStore
import unnamed.StateFlowHolder2
import unnamed.StateHolder
import androidx.lifecycle.viewModelScope as scopeOfViewModel

/**
 * A view model with one state of type [S]. The screens collect [stateHolder]'s flow and its
 * one-off [effects]; the view model changes the state only through [setState], which copies the
 * newest state. The components it registers are cleared with it.
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel(), ComponentRegistry {
    @JvmField
    val stateHolder: StateHolder<S> = StateHolder(initialState)

    /** The state holder as the merged suspend blocks read it (uiState.flow). */
    val uiState: StateHolder<S>
        get() = stateHolder

    private val components = ComponentStore()

    /** One-off effects for the screen (navigation, dialogs): each reaches one collector once. */
    @JvmField
    val effects: StateFlowHolder2 = StateFlowHolder2(64)

    init {
        addCloseable { clearAll() }
    }

    override fun getStore(): ComponentStore = components

    /** The current state. */
    val state: S
        get() = stateHolder.value

    fun currentState(): S = stateHolder.value

    /** The scope of this view model's work, cancelled when it is cleared. */
    val viewModelScope: CoroutineScope
        get() = scopeOfViewModel

    /** Replaces the state by [reducer]'s copy of the current one (a compare-and-set loop). */
    fun setState(reducer: S.() -> S) {
        stateHolder.reduce(reducer)
    }

    fun emitEffect(effect: Any) {
        effects.send(effect)
    }

    /** Sends [effect] through another of this view model's effect channels. */
    fun sendEffect(channel: StateFlowHolder2, effect: Any?) {
        channel.send(effect)
    }

    /** Cancels the work running in [viewModelScope]; a repeat call finds nothing left to cancel. */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }
}
