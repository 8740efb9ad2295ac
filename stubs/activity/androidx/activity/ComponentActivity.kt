// Stand-in for androidx.activity (ComponentActivity): an Activity that owns a lifecycle, a view-model store, back handling and result launchers.
package androidx.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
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
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.savedState
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory, OnBackPressedDispatcherOwner, ActivityResultRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    private val contextListeners = CopyOnWriteArrayList<OnContextAvailableListener>()
    private var store: ViewModelStore? = null
    private var createdContext: Context? = null

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    init {
        savedStateRegistryController.performAttach()
        enableSavedStateHandles()
    }

    /**
     * A new store is created lazily for each activity instance and is never carried over from a
     * previous instance. The library instead restores the store from the last non-configuration
     * instance across configuration changes.
     */
    override val viewModelStore: ViewModelStore
        get() = store ?: ViewModelStore().also { store = it }

    /** Builds view models by their (SavedStateHandle) or no-argument constructor. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultFactory

    /** The owner keys that a SavedStateHandle needs, and the intent's extras as its default arguments. */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@ComponentActivity)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@ComponentActivity)
            val args = intent?.extras
            if (args != null) {
                val values = LinkedHashMap<String, Any?>()
                @Suppress("DEPRECATION")
                for (key in args.keySet()) values[key] = args.get(key)
                set(DEFAULT_ARGS_KEY, savedState(values))
            }
        }

    override val onBackPressedDispatcher: OnBackPressedDispatcher =
        OnBackPressedDispatcher { super.onBackPressed() }

    override val activityResultRegistry: ActivityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            startActivityForResult(contract.createIntent(this@ComponentActivity, input), requestCode, options?.toBundle())
        }
    }

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        createdContext?.let { listener.onContextAvailable(it) }
        contextListeners.add(listener)
    }

    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        contextListeners.remove(listener)
    }

    /**
     * The key is built from the contract's identity hash. Registering the same contract object
     * twice therefore reuses one key, and the second callback replaces the first. The library uses
     * an incrementing counter for the key and ties the launcher to this activity's lifecycle.
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> =
        activityResultRegistry.register("activity_rq#" + javaClass.name + "#" + System.identityHashCode(contract), contract, callback)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved-state registry is always restored from null, ignoring savedInstanceState. The
        // library restores it from the bundle passed to onCreate.
        savedStateRegistryController.performRestore(null)
        createdContext = this
        for (listener in contextListeners) listener.onContextAvailable(this)
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        createdContext = null
        if (!isChangingConfigurations) store?.clear()
        super.onDestroy()
    }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Deprecated("Use the result launchers")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Asks the platform to rebuild the options menu (what the menu host runs when its providers change). */
    fun invalidateMenu() {
        invalidateOptionsMenu()
    }

    @Suppress("DEPRECATION")
    private fun platformBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /** The back press that no callback took: the platform's own handling (it finishes the activity). */
        @JvmStatic
        fun handleDeferredWork(activity: ComponentActivity) {
            activity.platformBackPressed()
        }
    }

    private object DefaultFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
            val type = modelClass.java
            // Only a constructor taking exactly one SavedStateHandle, or a no-argument
            // constructor, is supported. The library's SavedStateViewModelFactory also builds
            // AndroidViewModel subclasses that take the Application.
            val withHandle = type.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(SavedStateHandle::class.java)) }
            return if (withHandle != null) type.cast(withHandle.newInstance(extras.createSavedStateHandle())) else type.getDeclaredConstructor().newInstance()
        }
    }
}
