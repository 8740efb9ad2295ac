package unnamed

import kotlinx.serialization.Serializable

/** A movie's trailer. */
@Serializable
data class MovieTrailer(val movieId: String, val media: TrailerMedia)
