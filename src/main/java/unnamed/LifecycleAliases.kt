/*
 * Gives AndroidX lifecycle, saved-state and view-model types the other names that the rest of the
 * code uses for them. Each alias is the same type, not a wrapper, so values pass freely between
 * the two names.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

// Other names that the code gives to AndroidX lifecycle types.
typealias StateHandle = SavedStateHandle
typealias LifecycleState = Lifecycle.State
typealias LifecycleEvent = Lifecycle.Event
typealias LifecycleRef = Lifecycle
typealias LifecycleOwnerRef = LifecycleOwner
/**
 * LifecycleOwnerRef and LifecycleHost both name LifecycleOwner, so either can be used for the same
 * value.
 */
typealias LifecycleHost = LifecycleOwner
typealias LifecycleObserverRef = LifecycleEventObserver
typealias ModelExtras = CreationExtras
typealias ViewModelStoreRef = ViewModelStore
typealias DefaultsProvider = HasDefaultViewModelProviderFactory
