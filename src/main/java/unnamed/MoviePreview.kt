package unnamed

/** A short together with its movie and the user's state of the movie, for the shorts feed. */
data class MoviePreview(
    @JvmField val movie: Movie,
    @JvmField val shortVideo: ShortVideo,
    @JvmField val userMovie: UserMovie,
) {
    /** For a serializer that has read the fields marked in seen (1 movie, 2 short, 4 userMovie); all are required. */
    constructor(seen: Int, movie: Movie?, shortVideo: ShortVideo?, userMovie: UserMovie?) : this(
        if (seen and 1 != 0) movie!! else throw kotlinx.serialization.MissingFieldException("movie", "MoviePreview"),
        if (seen and 2 != 0) shortVideo!! else throw kotlinx.serialization.MissingFieldException("short", "MoviePreview"),
        if (seen and 4 != 0) userMovie!! else throw kotlinx.serialization.MissingFieldException("userMovie", "MoviePreview"),
    )
}
