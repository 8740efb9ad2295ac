package items

import results.DiscoverResult
import unnamed.Movie
import unnamed.UpcomingMovie

/** One entry of the discover list. */
sealed interface DiscoverItem

/** A block of the discover tab: its title and first movies. */
data class DiscoverBlockItem(val id: String, val title: String, val movies: List<Movie>) : DiscoverItem

/** One upcoming movie. */
data class DiscoverUpcomingItem(val movie: UpcomingMovie) : DiscoverItem

/** A snippet of other items (e.g. the upcoming movies) held in one place of the list. */
data class DiscoverPlaceholder(val content: DiscoverResult) : DiscoverItem
