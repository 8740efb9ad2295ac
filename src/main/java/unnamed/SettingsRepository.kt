package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** Binding 24: the player's settings; the player's load listener is held here, and user interactions are told on [events]. */
class SettingsRepository(@JvmField val scope: CoroutineScope) : ListenerHolder() {
    /** true for each user interaction. */
    val events = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)

    /** Lets go of the player's load listener that a screen set (the screen is being cleared). */
    fun release() {
        listener = null
    }
}
