package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Names the episode to open or buy. */
@Serializable
data class EpisodeRequest(@SerialName("episode_id") val episodeId: String, @SerialName("movie_id") val movieId: String)
