// Stand-in for navigation's back stack entry internals as the merged code reads them (DisposableCallback kind 24, the
// entry's SavedStateHandle): whether the entry's saved state is attached, its lifecycle, the owner of its view models
// and the factory of the view model that keeps the entry's SavedStateHandle.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

class BackStackEntryImpl(private val entry: NavBackStackEntry) {
    /** Set once the entry's lifecycle has reached CREATED (it is on the controller's back stack). */
    @JvmField var attached: Boolean = false

    val lifecycle: Lifecycle get() = entry.lifecycle

    @JvmField val owner: ViewModelStoreOwner = entry

    /** Makes the SavedStateModel from the entry's creation extras. */
    @JvmField val factory: Lazy<ViewModelProvider.Factory> = lazy {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
                modelClass.java.cast(SavedStateModel(extras.createSavedStateHandle()))
        }
    }
}

/** The view model that keeps a back stack entry's SavedStateHandle. */
class SavedStateModel(@JvmField val handle: SavedStateHandle) : ViewModel()

/** A view-model provider asked by a class reference of any type (the merged code's class lookup). */
class ModelProviderRef(private val provider: ViewModelProvider) {
    @Suppress("UNCHECKED_CAST")
    fun get(modelClass: KClass<*>): ViewModel = provider.get(modelClass as KClass<ViewModel>)
}

object ModelProviders {
    /** The provider of [owner]'s view models made by [factory], with the owner's default creation extras (mask: defaults used). */
    @JvmStatic
    fun create(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, @Suppress("UNUSED_PARAMETER") mask: Int): ModelProviderRef =
        ModelProviderRef(ViewModelProvider.create(owner, factory))
}
