// Stand-in for androidx.loader's loader manager parts that ListenerRegistry (the manager's view model) clears: a loader, the entry that holds it with its observer, and the factory that makes the view model.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Loads data in the background and reports it to its one registered listener entry. */
open class BackgroundLoader {
    @JvmField var listener: LoaderEntry? = null
    @JvmField var started = false
    @JvmField var abandoned = false
    @JvmField var reset = true
    @JvmField var contentChanged = false

    /** Cancels a load in progress; false when none was running. */
    open fun cancel(): Boolean = false
}

/** Told when a loader delivers its data. */
class LoaderObserver(@JvmField val onData: (Any?) -> Unit) {
    @JvmField var hasDelivered = false

    fun deliver(data: Any?) {
        onData(data)
        hasDelivered = true
    }
}

/** One loader of a manager, with the observer that receives its data. */
class LoaderEntry(@JvmField val loader: BackgroundLoader) {
    @JvmField var observer: LoaderObserver? = null
    private val observers = mutableListOf<LoaderObserver>()

    fun addObserver(observer: LoaderObserver) {
        observers.add(observer)
        this.observer = observer
    }

    fun removeObserver(observer: LoaderObserver) {
        observers.remove(observer)
        if (this.observer === observer) this.observer = null
    }

    /** Hands [data] to every observer. */
    fun deliver(data: Any?) {
        observers.toList().forEach { it.deliver(data) }
    }
}

/** Makes the loader manager's view model (kind 1). */
class LoaderModelFactory(private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when (kind) {
        1 -> ListenerRegistry() as T
        else -> throw IllegalArgumentException("Unknown factory kind $kind")
    }
}
