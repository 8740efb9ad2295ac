// Stand-in for lifecycle-viewmodel-savedstate's handle controller under its shortened names (the served lifecycle jar's Lifecycle, ViewModel and SavedStateRegistry): attaching a view model's saved-state handle to a registry.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistry

/** The closeable a view model keeps under key. */
fun ViewModel.i(key: String): AutoCloseable? = getCloseable<AutoCloseable>(key)

/** The lifecycle's state (b) and adding an observer (a). */
fun Lifecycle.b(): Lifecycle.State = currentState
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

/**
 * Asks the registry to attach the handles again when the owner is made anew. This registry (the
 * served desktop one) has no recreation of its owner, so there is nothing to schedule.
 */
fun SavedStateRegistry.d() {}

/** A saved-state handle kept under key: c whether it is attached, t attaches it to a lifecycle and registry. */
class ip6(@JvmField val key: String, @JvmField val handle: SavedStateHandle) : LifecycleEventObserver, AutoCloseable {
    @JvmField var c: Boolean = false

    fun t(lifecycle: Lifecycle, registry: SavedStateRegistry) {
        check(!c) { "Already attached to lifecycleOwner" }
        c = true
        lifecycle.addObserver(this)
        registry.registerSavedStateProvider(key, handle.savedStateProvider())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            c = false
            source.lifecycle.removeObserver(this)
        }
    }

    override fun close() {}
}

/** Waits for the lifecycle to start, then asks the registry to attach the handles again on recreation. */
class fv1(@JvmField val lifecycle: Lifecycle, @JvmField val registry: SavedStateRegistry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this)
            registry.d()
        }
    }
}
