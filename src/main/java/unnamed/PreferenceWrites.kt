package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/** The store itself as its data store (SuspendDispatchLambda2 kinds 4 and 5 read and edit it by this name). */
val PreferenceStore.dataStore: DataStore<Preferences>
    get() = this

/** An edit's body (kind 2): stores [value] under [key] in the preferences being edited; null removes it. */
class PreferenceWriteTask(
    private val key: PreferenceKey,
    private val value: Long?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(preferences: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            2 -> (preferences as MutablePreferences)[key] = value
            else -> throw IllegalStateException("No preference write of kind $kind")
        }
        return Unit
    }
}
