package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The debug screen's flags (binding 13), kept in the "debug_preferences" store: whether debug mode
 * is on, and the remote-config values forced for this device (stored as "debug_force_<key>").
 */
class DebugFlagStore(private val store: PreferenceStore, private val appScope: AppScope) {

    fun isDebugEnabled(): Boolean = runBlocking { preferences()[DEBUG_ENABLED] ?: false }

    suspend fun preferences(): Preferences = store.data.first()

    /** The debug menu's switches, kept in this store. */
    @JvmField
    val repository = FlagPreferences(store)

    /** The forced remote-config values, by feature key. */
    suspend fun getDebugFlags(): Result<Map<String, String>> = runCatching {
        preferences().asMap().entries
            .filter { it.key.name.startsWith(FORCE_PREFIX) }
            .associate { it.key.name.removePrefix(FORCE_PREFIX) to it.value.toString() }
    }

    /** Forces the split test [key] to [value] on this device (the split-tests screen's switch). */
    suspend fun setForced(key: String, value: Boolean) {
        store.edit { it[booleanPreferencesKey(FORCE_PREFIX + key)] = value }
    }

    companion object {
        val DEBUG_ENABLED = booleanPreferencesKey("debug_enabled")
        const val FORCE_PREFIX = "debug_force_"
    }
}
