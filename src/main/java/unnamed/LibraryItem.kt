package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A movie together with the user's state of it: like, favorite, last episode and progress. */
@Serializable
data class LibraryItem(val details: Movie, val status: @Serializable(with = UserMovieSerializer::class) UserMovie) {
    /** The movie and the user's state of it, as the Java list rows read them. */
    @Transient @JvmField val movie: Movie = details
    @Transient @JvmField val state: UserMovie = status

    /** The movie as its episodes' view models read it. */
    val series: SeriesInfo
        get() = SeriesInfo(details.id.value)
}
