package com.briroto.video.gifts

import ads.AdsRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import giftdata.GiftsRepository
import giftsui.GiftsState
import mvi.BaseViewModel
import scroll.GiftsScrollListener
import tracking.AuthTracker
import unnamed.StateHolder

/**
 * The event type is Nothing, so this model can never emit one-off events.
 */
class GiftsViewModel(
    val giftsRepository: GiftsRepository,
    private val adsRepository: AdsRepository,
    private val giftsScrollStateChangeListener: GiftsScrollListener,
    val tracking: AuthTracker,
) : BaseViewModel<GiftsState, Nothing>(GiftsState(false, false, false, null, null, null, null, null)) {
    private val itemLimit: Long = 10

    /**
     * The state as DirectBootUtils' gifts screen reads it (unnamed.GiftsState), kept in step with
     * [stateStore]: the flags and the coins. Its sections' components are made by that screen's own
     * view models, which this model has none of, so they stay null.
     */
    @JvmField
    val uiState: StateHolder<unnamed.GiftsState> = StateHolder(screenState(currentState))

    /** Requests to leave the gifts screen: this model makes none. */
    @JvmField
    val navigation: Flow<Unit> = emptyFlow()

    init {
        stateStore.state.onEach { uiState.state.value = screenState(it) }.launchIn(viewModelScope)
    }

    private fun screenState(state: GiftsState) = unnamed.GiftsState(
        state.isError, state.isLoading, null, null, null, null, null, state.coinsBalance, state.showErrorDialog,
    )

    /** The bus the gifts list tells the main screen its scroll direction on. */
    val scrollTracker: GiftsScrollListener
        get() = giftsScrollStateChangeListener

    /** Loads the gift config again: loading while it runs, then its gifts or the error. */
    fun reload() {
        setState { copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            val result = runCatching { giftsRepository.giftConfig() }
            val config = result.getOrNull()
            setState {
                if (config == null) {
                    copy(isLoading = false, isError = true)
                } else {
                    copy(
                        isLoading = false,
                        checkIn = config.header,
                        watchingBonus = config.footer,
                        primeTimeTicket = config.extras,
                        oneTimeGifts = config.items,
                    )
                }
            }
        }
    }

}
