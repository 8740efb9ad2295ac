// Stand-in for AndroidX Navigation's controller state (renamed): the back stack, saved back stacks and entry state that the controller's saver writes to a Bundle.
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorProvider

/** What a NavController keeps: its back stack, the back stacks saved by id and which destination saved which. */
class NavControllerState(@JvmField val navigatorProvider: NavigatorProvider) {
    @JvmField val backQueue = ArrayDeque<NavBackStackEntry>()
    @JvmField val backStackMap = LinkedHashMap<Int, String?>()
    @JvmField val backStackStates = LinkedHashMap<String, ArrayDeque<SavedEntry>>()
}

/** A destination's own data: its id. */
class DestinationInfo {
    @JvmField var id: Int = 0
}

/** One entry of a saved back stack. */
class SavedEntry(@JvmField val record: NavEntryRecord)

/** A saved back-stack entry as stored: its id, destination id, arguments and saved state. */
class NavEntryRecord(
    @JvmField val id: Any?,
    @JvmField val destinationId: Int,
    @JvmField val args: Any?,
    @JvmField val savedState: Any?,
)

/** A back-stack entry's arguments and what saves its state. */
class EntryState(private val args: Bundle?, @JvmField val savedStateController: EntrySaver) {
    /** A copy of the entry's arguments, or null when it has none. */
    fun arguments(): Bundle? = args?.let { Bundle(it) }
}

/** Saves a back-stack entry's state: the values its SavedStateHandle holds. */
class EntrySaver(private val handle: () -> SavedStateHandle) {
    fun performSave(outBundle: Bundle) {
        val state = handle()
        for (key in state.keys()) {
            val value: Any? = state[key]
            outBundle.putAll(Bundles.bundleOf(key to value))
        }
    }
}
