/*
 * The JSON body that names an episode as episode_id, with an optional ad_type.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeAdInitRequest(@SerialName("episode_id") val episodeId: String, @SerialName("ad_type") val adType: AdType? = null)
