package unnamed

import kotlinx.serialization.Serializable

/** A row of the discover tab: its title, order and first movies. */
@Serializable
data class DiscoverBlock(val id: String, val title: String, val sort: String, val movies: List<Movie>)
