package unnamed

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Movie(
    @get:JvmName("getId") val id: MovieId,
    @JvmField val title: String,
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
    @JvmField val tags: List<Track>?
) {
    /** What the movie lists show on a card, taken from the fields above. */
    @Transient @JvmField val poster: Poster = Poster(images.cover)
    @Transient @JvmField val rating: Double = score
    /** The count the search and trending rows hand to MovieDetailCard, which shows it as the views count ("movie_views_count"). */
    @Transient @JvmField val year: Int = viewsCount
    @Transient @JvmField val badge: Attribute? = attributes.firstOrNull()
    /** The text the search, trending and tagged rows show under the title (MovieDetailCard's "movie_description"). */
    @Transient @JvmField val subtitle: String = description
    @Transient @JvmField val overview: String = description
    @Transient @JvmField val image: Poster = poster

    companion object
}
