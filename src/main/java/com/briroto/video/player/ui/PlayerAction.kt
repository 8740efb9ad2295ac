package com.briroto.video.player.ui

import episodedata.EpisodeItem

/** What the player screen hands its view model (PlayerViewModel.submitAction). */
sealed interface PlayerAction {
    /** The screen has come to the front. */
    data object Started : PlayerAction

    /** Back was pressed: the player closes. */
    data object Back : PlayerAction

    /** The pager has settled on the page at [index]: that episode comes on screen. */
    data class PageSelected(val index: Int) : PlayerAction

    /** An episode was picked in the episodes list. */
    data class EpisodeSelected(val episode: EpisodeItem) : PlayerAction

    /** The episodes list's main button: back to the episode playing. */
    data object EpisodesListConfirmed : PlayerAction

    /** The episodes list was closed. */
    data object EpisodesListDismissed : PlayerAction

    /** A link on a page was tapped: it opens outside the app. */
    data class OpenLink(val url: String) : PlayerAction
}
