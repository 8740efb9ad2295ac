package episodes

import episodedata.EpisodeItem
import movies.LoginConfig

/** The episode the player opens on: the one the user watched last, else the first. */
class GetCurrentEpisodeUseCase(private val movieRepository: LoginConfig) {
    suspend operator fun invoke(movieId: String, episodes: List<EpisodeItem>): EpisodeItem? {
        val lastVisited = movieRepository.getDetail(movieId).getOrNull()?.status?.lastVisitedEpisodeId
        return episodes.firstOrNull { it.info.id == lastVisited } ?: episodes.firstOrNull()
    }
}
