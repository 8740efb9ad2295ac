/*
 * Starts three jobs in viewModelScope at construction: loading the page repository, merging global
 * settings with the user profile into holder, and forwarding true navigator events to
 * remoteConfig.onUserInteraction. All of them stop when that scope is cancelled.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SettingsViewModel2(
    navigator: SettingsRepository,
    val remoteConfig: AppScope,
    val settings: PageRepository,
    val analytics: RemoteConfigClient,
    val prefs: BillingClientWrapper,
    val holder: AnalyticsTracker,
    mapper: Mapper
) : BaseViewModel<DialogState>(DialogState(SettingsPage.INITIAL, null, true, true, false)) {

    val changeTracker = StateHolder(5)

    init {
        viewModelScope.launch { settings.load() }
        // combine emits only once both stores have a value, and distinctUntilChanged skips merged
        // results equal to the previous one.
        combine(
            (mapper.globalStore as GlobalSettingsStore).settings,
            (mapper.profileStore as UserProfileStore).profile
        ) { global, profile ->
            mapper.merge(global, profile)
        }.distinctUntilChanged()
            .onEach { holder.update(it) }
            .launchIn(viewModelScope)
        navigator.events.asSharedFlow()
            .onEach { if (it) remoteConfig.onUserInteraction() }
            .launchIn(viewModelScope)
    }
}
