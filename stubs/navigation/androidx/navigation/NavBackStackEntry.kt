// Stand-in for androidx.navigation.NavBackStackEntry: one destination on the back stack, with its arguments, lifecycle, view models and saved state.
package androidx.navigation

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.util.UUID

class NavBackStackEntry(
    val destination: NavDestination,
    val arguments: Bundle?,
    val id: String = UUID.randomUUID().toString()
) : LifecycleOwner, ViewModelStoreOwner {
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /** The arguments as a handle that view models of this entry read and write. */
    val savedStateHandle: SavedStateHandle by lazy {
        val values = HashMap<String, Any?>()
        arguments?.keySet()?.forEach { key -> @Suppress("DEPRECATION") values[key] = arguments.get(key) }
        SavedStateHandle(values)
    }

    var maxLifecycle: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            lifecycleRegistry.currentState = value
            if (value == Lifecycle.State.DESTROYED) viewModelStore.clear()
        }

    override fun equals(other: Any?): Boolean = other is NavBackStackEntry && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "NavBackStackEntry($id) $destination"
}
