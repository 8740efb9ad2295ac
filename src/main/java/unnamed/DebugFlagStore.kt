package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The debug screen's flags (binding 13), kept in the "debug_preferences" store: the debug menu's
 * switches, and the remote-config values forced for this device (stored as "debug_force_<key>").
 */
class DebugFlagStore(private val store: PreferenceStore, private val appScope: AppScope) {

    /** The debug menu's "use test ad units" switch. */
    fun isDebugEnabled(): Boolean = runBlocking { repository.isEnabled(USE_TEST_AD_UNITS) }

    suspend fun preferences(): Preferences = store.data.first()

    /** The debug menu's switches, kept in this store. */
    @JvmField
    val repository = FlagPreferences(store)

    /** The debug menu's "force onboarding" switch; false when unset. */
    suspend fun readStartFlag(): Boolean = repository.isEnabled(FORCE_ONBOARDING)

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

    /** Clears every forced split test value on this device. */
    suspend fun clearForced() {
        store.edit { prefs -> prefs.asMap().keys.filter { it.name.startsWith(FORCE_PREFIX) }.forEach { prefs.remove(it) } }
    }

    companion object {
        const val USE_TEST_AD_UNITS = "use_test_ad_units"
        const val FORCE_ONBOARDING = "force_onboarding_34"
        const val FORCE_PREFIX = "debug_force_"
    }
}
