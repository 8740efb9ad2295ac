/*
 * Serializable upcoming-movie record; the @Contextual Instant needs a serializer supplied by the
 * format's serializers module.
 */
package unnamed

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UpcomingMovie(
    val id: MovieId,
    val attributes: List<Attribute>,
    val images: Images,
    @Contextual val releaseDate: Instant,
    val isPublished: Boolean,
    val isReminded: Boolean,
)
