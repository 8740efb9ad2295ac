package unnamed

import kotlinx.serialization.Serializable

/** A short clip taken from a movie. */
@Serializable
data class ShortVideo(val id: String, val movieId: String, val videoUrl: String, val duration: Int)
