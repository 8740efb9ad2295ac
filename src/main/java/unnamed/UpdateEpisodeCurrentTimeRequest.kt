package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The second of the episode that playback has reached. */
@Serializable
data class UpdateEpisodeCurrentTimeRequest(
    @SerialName("episode_id") val episodeId: String,
    @SerialName("current_time") val currentTime: Double,
)
