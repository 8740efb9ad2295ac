// Stand-in for androidx.navigation.NavBackStackEntry: one destination on the back stack, with its arguments, lifecycle, view models and saved state.
package androidx.navigation

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.savedState
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import java.util.UUID
import kotlin.reflect.KClass

class NavBackStackEntry(
    @JvmField val destination: NavDestination,
    val arguments: Bundle?,
    @JvmField val id: String = UUID.randomUUID().toString()
) : LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {
    /**
     * The form a navigation host uses. Its lifecycle starts at INITIALIZED, below any host state, and
     * its view models stay in the entry's own store.
     */
    constructor(
        context: android.content.Context?,
        destination: NavDestination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: NavViewModelStoreProvider?,
        id: String,
        savedState: Bundle?
    ) : this(destination, arguments, id)

    /** The entry's internals as the merged code reads them (its SavedStateHandle's view model). */
    @JvmField val impl = unnamed.BackStackEntryImpl(this)

    /** The arguments as a holder that copies them. */
    @JvmField val args = unnamed.ArgsHolder(arguments)

    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore: ViewModelStore = ViewModelStore()
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    init {
        savedStateRegistryController.performAttach()
        savedStateRegistryController.performRestore(null)
        enableSavedStateHandles()
    }

    /** The arguments by name, as the view models of this entry get them in their SavedStateHandle. */
    private val argumentValues: Map<String, Any?> by lazy {
        val values = LinkedHashMap<String, Any?>()
        arguments?.keySet()?.forEach { key -> @Suppress("DEPRECATION") values[key] = arguments.get(key) }
        values
    }

    /** The arguments as a handle that the entry's own code reads and writes. */
    val savedStateHandle: SavedStateHandle by lazy { SavedStateHandle(argumentValues) }

    /** The arguments and the saver of this entry's state, as the controller's saver reads them. */
    @JvmField val state = unnamed.EntryState(arguments, unnamed.EntrySaver { savedStateHandle })

    /** Builds view models by their (SavedStateHandle) constructor, the handle holding the entry's arguments, or by their no-argument one. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
            val type = modelClass.java
            val withHandle = type.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(SavedStateHandle::class.java)) }
            return if (withHandle != null) type.cast(withHandle.newInstance(extras.createSavedStateHandle())) else type.getDeclaredConstructor().newInstance()
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@NavBackStackEntry)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@NavBackStackEntry)
            set(DEFAULT_ARGS_KEY, savedState(argumentValues))
        }

    var maxLifecycle: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            if (value.isAtLeast(Lifecycle.State.CREATED)) impl.attached = true
            lifecycleRegistry.currentState = value
            if (value == Lifecycle.State.DESTROYED) viewModelStore.clear()
        }

    override fun equals(other: Any?): Boolean = other is NavBackStackEntry && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "NavBackStackEntry($id) $destination"
}

/** Hands out the view model store of a back stack entry by its id. */
interface NavViewModelStoreProvider {
    fun getViewModelStore(backStackEntryId: String): ViewModelStore
}
