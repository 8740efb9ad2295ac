/*
 * Serializable ad settings for movies and episodes, plus the Instant they reset at.
 */
package unnamed

import java.time.Instant

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AdConfig(
    val movie: SessionInfo,
    val episode: EpisodeAdConfig,
    @Contextual val resetAt: Instant,
)
