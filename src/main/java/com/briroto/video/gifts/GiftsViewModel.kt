/*
 * Holds the gifts screen's state, which starts with all flags false and all nullable fields null,
 * along with its injected repositories, scroll listener and tracker; itemLimit is fixed at 10.
 */
package com.briroto.video.gifts

import ads.AdsRepository
import giftdata.GiftsRepository
import giftsui.GiftsState
import mvi.BaseViewModel
import scroll.GiftsScrollListener
import tracking.AuthTracker

class GiftsViewModel(
    private val giftsRepository: GiftsRepository,
    private val adsRepository: AdsRepository,
    private val giftsScrollStateChangeListener: GiftsScrollListener,
    private val tracking: AuthTracker,
) : BaseViewModel<GiftsState, Nothing>(GiftsState(false, false, false, null, null, null, null, null)) {
    private val itemLimit: Long = 10

}
