// Stand-in for AndroidX's process lifecycle owner: counts started and resumed activities and sends
// the process-wide lifecycle events through its dispatcher.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** The process lifecycle's registry under the names its callers use. */
class LifecycleDispatcher(owner: LifecycleOwner) {
    @JvmField
    val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(owner)

    fun handleEvent(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)

    fun addObserver(observer: LifecycleObserver) = registry.addObserver(observer)

    fun removeObserver(observer: LifecycleObserver) = registry.removeObserver(observer)
}

class ProcessLifecycleTracker private constructor() : LifecycleOwner {
    @JvmField
    var startedCount = 0

    @JvmField
    var resumedCount = 0

    @JvmField
    var pauseSent = true

    @JvmField
    var stopSent = true

    @JvmField
    val dispatcher = LifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = dispatcher.registry

    companion object {
        @JvmStatic
        val instance = ProcessLifecycleTracker()
    }
}
