package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A part of a screen that its owner keeps in a [ComponentStore] and clears when it drops it. */
interface Component {
    fun clear() {}
}

/**
 * A component with its own state of type [S] and its own [scope]: like a view model, but owned by
 * another view model or component (under a key in its [ComponentStore]) rather than by a screen.
 * [clear] cancels the scope and clears the components it owns in turn.
 */
abstract class KeyedComponent<S>(initialState: S) : ComponentViewModel<S>(initialState) {
    @JvmField
    val stateHolder: StateHolder<S> = stateContainer
}

/**
 * The base of [KeyedComponent], for components that name their state holder [stateContainer]
 * (a component may take another holder, of its events, as `stateHolder`).
 */
abstract class ComponentViewModel<S>(initialState: S) : Component, ComponentRegistry {
    @JvmField
    val stateContainer: StateHolder<S> = StateHolder(initialState)

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The same holder under the name that the merged suspend blocks read it by (stateStore.update). */
    val stateStore: StateHolder<S>
        get() = stateContainer

    private val components = ComponentStore()

    override fun getStore(): ComponentStore = components

    /** The current state. */
    val state: S
        get() = stateContainer.value

    /**
     * Follows [flow] for as long as this component lives: each value becomes part of the state
     * through [reducer] (the current state and the value give the new state).
     */
    fun <T> register(flow: Flow<T>, reducer: (S, T) -> S) {
        scope.launch { flow.collect { value -> stateContainer.reduce { reducer(it, value) } } }
    }

    override fun clear() {
        scope.cancel()
        clearAll()
        onCleared()
    }

    protected open fun onCleared() {}
}

/** The components that a view model or component owns, by key (a class name or a given key). */
class ComponentStore @JvmOverloads constructor(initialCapacity: Int = 16) {
    @JvmField
    val components: LinkedHashMap<String, Component> = LinkedHashMap(initialCapacity)
}

