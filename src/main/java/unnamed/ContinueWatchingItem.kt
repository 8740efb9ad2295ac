package unnamed

import kotlinx.serialization.Serializable

/** A movie the user has started, with the share of it watched (0 to 1). */
@Serializable(with = MovieWithProgressSerializer::class)
data class ContinueWatchingItem(@JvmField val movie: Movie, @JvmField val progress: Float) {
    /** For a serializer that has read the fields marked in seen (1 movie, 2 progress); both are required. */
    constructor(seen: Int, movie: Movie?, progress: ProgressValue?) : this(
        if (seen and 1 != 0) movie!! else throw kotlinx.serialization.MissingFieldException("movie", "ContinueWatchingItem"),
        if (seen and 2 != 0) progress!!.value else throw kotlinx.serialization.MissingFieldException("progress", "ContinueWatchingItem"),
    )
}
