// Stand-in names for the lifecycle view-model provider as the merged code names it: the factory, a model class and the provider over a store.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

typealias ModelFactory = ViewModelProvider.Factory

typealias ModelClassRef = KClass<out ViewModel>

/** The class's qualified name, or null for a local or anonymous class. */
fun KClass<*>.qualifiedName(): String? = qualifiedName

/** Gives the view models of [store], made by [factory] with [extras] when not there yet. */
class ModelProviderImpl(
    private val store: ViewModelStoreRef,
    private val factory: ModelFactory,
    private val extras: ModelExtras,
) {
    fun getModel(modelClass: ModelClassRef, key: String): ViewModel =
        ViewModelProvider.create(store, factory, extras).get(key, modelClass)
}
