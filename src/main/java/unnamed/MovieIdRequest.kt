package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of the calls that name one movie. */
@Serializable
data class MovieIdRequest(@SerialName("movie_id") @JvmField val movieId: String)
