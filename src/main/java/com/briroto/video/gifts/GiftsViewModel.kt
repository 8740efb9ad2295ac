package com.briroto.video.gifts

import ads.AdsRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import giftdata.GiftsRepository
import giftsui.GiftsState
import mvi.BaseViewModel
import scroll.GiftsScrollListener
import tracking.AuthTracker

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
