package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * A view model with a state of type [S] and one-off events of type [E]: the screens collect
 * [stateStore]'s state and [events], each event reaching one collector once.
 */
abstract class BaseViewModel<S, E>(initialState: S) : ViewModel() {
    val stateStore: StateStore<S> = StateStore(initialState)

    private val eventChannel = Channel<E>(Channel.BUFFERED)

    @JvmField
    val events: Flow<E> = eventChannel.receiveAsFlow()

    /** The current state. */
    val currentState: S
        get() = stateStore.state.value

    /** The state store, as the merged event handlers name it (stateHolder.flow). */
    val stateHolder: StateStore<S>
        get() = stateStore

    /** The current state, as the merged event handlers read it. */
    fun getState(): Any? = currentState

    /** Replaces the state by [reducer]'s copy of the current one (a compare-and-set loop). */
    fun setState(reducer: S.() -> S) {
        stateStore.mutableState.update(reducer)
    }

    /** Sends a one-off event to the screen; it waits in the buffer until the screen collects it. */
    fun sendEvent(event: E) {
        eventChannel.trySend(event)
    }

    /** Clears [child] together with this view model. */
    fun registerChild(child: ViewModel) {
        val store = ViewModelStore()
        store.put(child.javaClass.name, child)
        addCloseable { store.clear() }
    }

    /** The screen goes: a [ComponentOwner] disposes its components (the player saves its position). */
    override fun onCleared() {
        eventChannel.close()
        (this as? ComponentOwner)?.dispose()
    }
}
