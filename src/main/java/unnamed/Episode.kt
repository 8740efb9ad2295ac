/*
 * Media content holding a movie id and an ad type, with the id printed through MovieId.
 */
package unnamed

data class Episode(
    val movieId: String,
    val adType: AdType
) : MediaContent {
    override fun toString(): String = "Episode(movieId=" + MovieId(movieId) + ", adType=" + adType + ")"
}
