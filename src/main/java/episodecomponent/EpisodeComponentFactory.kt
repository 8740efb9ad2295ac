package episodecomponent

import javax.inject.Provider
import moviedata.MovieDetails
import playerdata.PlayerRepository
import tracking.AuthTracker

/** The user's episode setting (Settings2): a locked episode is bought with coins as soon as it opens. */
typealias EpisodeSettings = unnamed.Settings2

/** What an episode component is made with; a tracker and the settings are fetched anew each time. */
class EpisodeGraph(
    private val playerRepository: PlayerRepository,
    @JvmField val episodeTrackerProvider: Provider<AuthTracker>,
    @JvmField val episodeSettingsProvider: Provider<EpisodeSettings>,
) {
    fun playerPool(): PlayerRepository = playerRepository
}

class EpisodeComponentFactory(@JvmField val factory: Factory) {
    class Factory(@JvmField val graph: EpisodeGraph)
}

/** What the player shows when the last episode of a movie has ended. */
data class MovieEndComponent(val movieDetails: MovieDetails)

class MovieEndComponentFactory {
    fun create(movieDetails: MovieDetails): MovieEndComponent = MovieEndComponent(movieDetails)
}
