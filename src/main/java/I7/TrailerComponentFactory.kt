/*
 * Builds one ShortPage per short, giving each page the factory's shared page repository, video
 * player and analytics logger along with the caller's three navigation callbacks.
 */
package I7

import unnamed.AnalyticsLogger
import unnamed.EpisodeInfo
import unnamed.MovieId
import unnamed.PageRepository
import unnamed.ShortPage
import unnamed.ShortVideo
import unnamed.VideoPlayer

/** Builds the components of the shorts' trailer pages: one [ShortPage] per short. */
class TrailerComponentFactory(
    private val pages: PageRepository,
    private val player: VideoPlayer,
    private val logger: AnalyticsLogger,
) {
    /**
     * Each call makes a new page, and the factory keeps no reference to it, so clearing the page
     * is up to the caller.
     */
    fun create(
        short: ShortVideo,
        onOpenPlayer: (MovieId, Boolean) -> Unit,
        onOpenDetails: (MovieId) -> Unit,
        onOpenEpisode: (MovieId, EpisodeInfo) -> Unit,
    ): ShortPage = ShortPage(short, pages, player, logger, onOpenPlayer, onOpenDetails, onOpenEpisode)
}
