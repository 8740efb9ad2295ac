package unnamed

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Movie(
    val id: MovieId,
    val title: String,
    val score: Double,
    @Contextual val releaseDate: Instant,
    val ageMaturity: Int,
    val description: String,
    val episodesCount: Int,
    val likesCount: Int,
    val favoritesCount: Int,
    val viewsCount: Int,
    val images: Images,
    val attributes: List<Attribute>,
    val genre: Genre,
    val tags: List<Track>?
) {
    companion object
}
