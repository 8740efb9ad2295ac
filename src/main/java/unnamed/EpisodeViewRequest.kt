/*
 * The JSON body that names a single episode under the key episode_id.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeViewRequest(@SerialName("episode_id") val episodeId: String)
