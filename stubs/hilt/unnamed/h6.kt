// Stand-in for Hilt's activity component manager (h6), its retained-component view model (d7), the saved state handle holder and the view-model factory (ai3).
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.managers.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ViewModelComponentBuilder
import kotlin.reflect.KClass

/**
 * Builds an activity's component, once: from the component that the activity's retained view model
 * (d7) keeps across configuration changes, which the application's component (or the application) built.
 */
class h6(@JvmField val c: ComponentActivity) : v73 {
    /** The retained side: the activity as store owner (a) and the factory of its d7 (b). */
    @JvmField
    val d = Retained(c)

    /** The saved state handle holder of the retained component, set by the activity's onCreate. */
    @JvmField
    var e: SavedStateHandleHolder? = null

    private val lock = Any()

    @Volatile
    private var component: Any? = null

    override fun b(): Any {
        component?.let { return it }
        synchronized(lock) {
            component?.let { return it }
            val retained = ViewModelProvider.create(d.a, d.b).get(d7::class).a
            val builder = (retained as ActivityComponentBuilderEntryPoint).activityComponentBuilder()
            return builder.activity(c).build().also { component = it }
        }
    }

    class Retained(activity: ComponentActivity) {
        @JvmField
        val a: ViewModelStoreOwner = activity

        /** Builds d7 from the application's component, with a holder of the creation extras. */
        @JvmField
        val b: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                val holder = SavedStateHandleHolder(extras)
                val app = activity.application as? v73
                    ?: throw IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + activity.application?.javaClass)
                // The application's component gives the builder, or else the application itself.
                val entryPoint = app.b() as? ActivityRetainedComponentBuilderEntryPoint
                    ?: app as? ActivityRetainedComponentBuilderEntryPoint
                    ?: throw IllegalStateException("The application gives no ActivityRetainedComponentBuilderEntryPoint: " + app.javaClass)
                val retained = entryPoint.retainedComponentBuilder().savedStateHandleHolder(holder).build()
                @Suppress("UNCHECKED_CAST")
                return d7(retained, holder) as T
            }
        }
    }
}

/** The retained component of an activity and its holder, kept for the activity's whole life. */
class d7(@JvmField val a: Any, @JvmField val c: SavedStateHandleHolder) : ViewModel()

/**
 * The creation extras that the retained component makes its saved state handle from. b is true
 * when the activity is a ComponentActivity (extras were given); c holds the extras until the
 * handle is made, and the activity clears it when destroyed.
 */
class SavedStateHandleHolder(extras: CreationExtras?) {
    @JvmField
    val b: Boolean = extras != null

    @JvmField
    var c: CreationExtras? = extras

    private var handle: SavedStateHandle? = null

    /** The handle, made from the extras on first use. */
    fun handle(): SavedStateHandle {
        handle?.let { return it }
        val extras = c ?: throw IllegalStateException("The saved state handle cannot be created once the activity is destroyed")
        return extras.createSavedStateHandle().also { handle = it; c = null }
    }
}

/**
 * The activity's view-model factory: a view model that the graph builds (its name is in keys)
 * comes from a view-model component made for it; any other from the delegate.
 */
class ai3(
    @JvmField val keys: Set<String>,
    @JvmField val delegate: ViewModelProvider.Factory,
    @JvmField val builder: ViewModelComponentBuilder
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val name = modelClass.java.name
        if (name !in keys) return delegate.create(modelClass, extras)
        val component = builder.savedStateHandle(extras.createSavedStateHandle()).build()
        val provider = component.viewModelProviders()[name]
            ?: throw IllegalStateException("Expected the @HiltViewModel-annotated class '$name' to be available in the multi-binding of @HiltViewModelMap but none was found.")
        return modelClass.java.cast(provider.get())
    }
}
