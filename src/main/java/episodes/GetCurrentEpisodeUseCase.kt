package episodes

import episodedata.EpisodeItem
import movies.LoginConfig

/**
 * The episode the player opens on: the one the user watched last, resuming where the user stopped
 * (the movie's saved progress, a fraction of that episode's length), else the first.
 */
class GetCurrentEpisodeUseCase(private val movieRepository: LoginConfig) {
    suspend operator fun invoke(movieId: String, episodes: List<EpisodeItem>): EpisodeItem? {
        val status = movieRepository.getDetail(movieId).getOrNull()?.status
        val lastVisited = episodes.firstOrNull { it.info.id == status?.lastVisitedEpisodeId }
            ?: return episodes.firstOrNull()
        return lastVisited.copy(resumePosition = status!!.progress.toDouble() * lastVisited.info.duration)
    }
}
