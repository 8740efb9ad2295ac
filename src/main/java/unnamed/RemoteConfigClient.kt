package unnamed

import android.app.Application

/** The app's event client (binding 0's): keeps the events handed to it, as text, in order, for upload. */
class RemoteConfigClient(@JvmField val application: Application, @JvmField val options: ConfigOptions) {
    private val queue = java.util.concurrent.ConcurrentLinkedQueue<String>()

    val events: List<String> get() = queue.toList()

    fun enqueue(event: String) {
        queue.add(event)
    }
}
