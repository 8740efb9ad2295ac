// Stand-in name for androidx datastore-preferences' edit as the decompiled code calls it (explicit continuation, untyped body): hands on to datastore-preferences-core.
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences
import kotlin.coroutines.Continuation

object PreferenceEdits {
    /** Runs transform on the store's preferences in one edit; gives the preferences after it, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun edit(store: DataStore<Preferences>, transform: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) {
            store.editPreferences(transform as suspend (MutablePreferences) -> Unit)
        }
}
