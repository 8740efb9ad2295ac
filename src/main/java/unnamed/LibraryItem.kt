package unnamed

import kotlinx.serialization.Serializable

/** A movie together with the user's state of it: like, favorite, last episode and progress. */
@Serializable
data class LibraryItem(val details: Movie, val status: @Serializable(with = UserMovieSerializer::class) UserMovie) {
    /** The movie as its episodes' view models read it. */
    val series: SeriesInfo
        get() = SeriesInfo(details.id.value)
}
