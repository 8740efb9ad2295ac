package unnamed

import kotlinx.serialization.Serializable

/** The id of a movie, as the API sends it: a plain string. */
@Serializable
@JvmInline
value class MovieId(val value: String) {
    companion object {
        /** An id for [value], boxed, as Java callers pass it on. */
        @JvmStatic
        fun box(value: String): Any = MovieId(value)
    }
}
