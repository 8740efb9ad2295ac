/*
 * Drives the shorts feed: it launches observeShorts in the view-model scope, pages the feed
 * starting from two pages, and builds each short's page through the trailer component factory,
 * passing the navigation callbacks through unchanged. It also collects the player's cache flow in
 * the same scope, so both end when the view model is cleared.
 */
package com.briroto.video.ui.feature.shorts

import H9.AuthTracker
import I7.TrailerComponentFactory
import Jb.PagerState
import P9.ShortsState
import P9.observeShorts
import V9.VideoPlayer
import W2.PageSizeLimit
import W8.TrailersRepository
import androidx.lifecycle.viewModelScope
import c8.BaseViewModel
import c8.PagerOwner
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ShortsViewModel(
    videoPlayer: VideoPlayer,
    private val trailerComponentFactory: TrailerComponentFactory,
    val trailersRepository: TrailersRepository,
    private val tracking: AuthTracker
) : BaseViewModel<ShortsState>(ShortsState(false, false, null, null)),
    PagerOwner {
    /**
     * Exposed through PagerOwner so the pager reads its paging state from this view model.
     */
    override val pagerState: PagerState = PagerState(initialPageSize = PAGING_INITIAL_PAGES_COUNT)
    private val pageSizeLimit:PageSizeLimit = PageSizeLimit(PAGING_LAZY_PAGES_COUNT)

    init {
        viewModelScope.launch { observeShorts() }
        videoPlayer.playerCache.onEach {
        }.launchIn(viewModelScope)
    }

    /**
     * Only defers to the base class, so cleanup is whatever BaseViewModel does.
     */
    override fun releaseResources() {
        super.releaseResources()
    }

    /** A short's page in the feed, made by the trailer pages' factory. */
    fun createPage(
        short: unnamed.ShortVideo,
        onOpenPlayer: (unnamed.MovieId, Boolean) -> Unit,
        onOpenDetails: (unnamed.MovieId) -> Unit,
        onOpenEpisode: (unnamed.MovieId, unnamed.EpisodeInfo) -> Unit,
    ) = trailerComponentFactory.create(short, onOpenPlayer, onOpenDetails, onOpenEpisode)

    companion object {
        private const val PAGING_INITIAL_PAGES_COUNT = 2
        private const val PAGING_LAZY_PAGES_COUNT = 26
    }
}
