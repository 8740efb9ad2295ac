package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The app's system flags (the "system_flags" store) as the session reads them. */
class AppScope(@JvmField val preferences: PreferenceStore) {

    fun getBoolean(key: String): Boolean = runBlocking { preferences.data.first()[booleanPreferencesKey(key)] ?: false }

    /** When the user last interacted with the app (epoch milliseconds; 0 before the first time). */
    @Volatile
    var lastUserInteraction: Long = 0L
        private set

    fun onUserInteraction() {
        lastUserInteraction = System.currentTimeMillis()
    }
}
