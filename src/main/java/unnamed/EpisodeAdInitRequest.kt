package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeAdInitRequest(@SerialName("episode_id") val episodeId: String)
