package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of the calls that name one movie. */
@Serializable(with = MovieIdRequestSerializer::class)
data class MovieIdRequest(@SerialName("movie_id") @JvmField val movieId: String) {
    /** For a serializer that has read the fields marked in seen (1 movie_id, required). */
    constructor(seen: Int, movieId: String?) : this(
        if (seen and 1 != 0) movieId!! else throw kotlinx.serialization.MissingFieldException("movie_id", "MovieIdRequest"),
    )
}
