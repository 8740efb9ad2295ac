/*
 * A view model whose state starts with both loading flags false and all three movie lists null. It
 * hands out a one-slot ComponentStore through componentStore(). It collects the player's playback
 * events in viewModelScope, so the collection ends when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContentViewModel(
    player: PlayerController,
    private val primarySource: SuspendableSource,
    private val scopeHolder: ScopeHolder,
    private val secondarySource: SuspendableSource,
    private val eventTracker: EventTracker,
    private val servicePair: ServicePair,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<ViewState>(
    initialState =
        ViewState(
            isLoading = false,
            isLoading2 = false,
            movies = null,
            movies2 = null,
            movies3 = null,
        ),
) {

    /**
     * The one store instance, created with capacity 1; componentStore() returns it on every call.
     */
    private val _service2 = ComponentStore(1)

    private val movieJobs = StateFlowHolder2(5)
    private val seriesJobs = StateFlowHolder2(5)
    private val resetInput = SettingsHolder(5)
    private val processInput = StateFlowHolder2(5)

    init {
        viewModelScope.launch {
        }

        // launchIn ties this collection to viewModelScope, so it needs no manual cancel in
        // onCleared.
        player.playbackEvents
            .onEach { }
            .launchIn(viewModelScope)
    }

    override fun componentStore(): ComponentStore = _service2

    override fun onCleared() {
        // The settings repository is released before any job is cancelled.
        settingsRepository.release()
        cancelJobs()
        cancelJobs()
    }
}
