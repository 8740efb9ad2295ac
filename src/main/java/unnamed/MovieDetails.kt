package unnamed

import kotlinx.serialization.Serializable

/** A movie with its cast and tags, for the details screen. */
@Serializable
data class MovieDetails(val movie: Movie, val actors: List<ActorDetails>, val tags: List<Track>)
