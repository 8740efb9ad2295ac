package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One episode of a movie: its number, length in seconds, video and price in coins (0 is free). */
@Serializable
data class EpisodeInfo(
    @JvmField val id: String,
    @JvmField val movieId: String,
    @JvmField val number: Int,
    @JvmField val duration: Int,
    @JvmField val videoUrl: String,
    @JvmField val price: Int,
    @JvmField val coverUrl: String = "",
) {
    val durationSeconds: Int get() = duration
}
