package unnamed

import kotlinx.serialization.Serializable

/** The id of a movie, as the API sends it: a plain string. */
@Serializable
@JvmInline
value class MovieId(val value: String)
