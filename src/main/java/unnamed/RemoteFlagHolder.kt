package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The debug menu's switches: remote config in debug mode, forced onboarding, marketing user, test ad units. */
data class RemoteFlagState(
    val debugRemoteConfig: Boolean = false,
    val forceOnboarding: Boolean = false,
    val marketingUser: Boolean = false,
    val useTestAdUnits: Boolean = false
)

/** Boolean debug flags by key in a preferences store: on, off, or off while unset. */
class FlagPreferences(private val store: PreferenceStore) {
    suspend fun enable(key: String) {
        store.edit { it[booleanPreferencesKey(key)] = true }
    }

    suspend fun disable(key: String) {
        store.edit { it[booleanPreferencesKey(key)] = false }
    }

    suspend fun isEnabled(key: String): Boolean = store.data.first()[booleanPreferencesKey(key)] ?: false
}

/**
 * The debug menu's view model: the switches' state, read from the debug flags when it is made;
 * [RemoteFlagSyncCoroutine] flips them.
 */
class RemoteFlagHolder(@JvmField val flagRepository: DebugFlagStore) : ViewModel() {
    @JvmField
    val stateHolder: StateHolder<RemoteFlagState> = StateHolder(RemoteFlagState())

    init {
        viewModelScope.launch {
            val flags = flagRepository.repository
            val stored = RemoteFlagState(
                flags.isEnabled("debug_remote_config_23"),
                flags.isEnabled("force_onboarding_34"),
                flags.isEnabled("marketing_user_31"),
                flags.isEnabled("use_test_ad_units")
            )
            stateHolder.state.update { stored }
        }
    }

    fun getState(): Any? = stateHolder.value
}
