package unnamed

/** An entry of a discover tab's list: a block of movies, or one movie of the tab's paged list. */
interface BlockItem : ListItem {

    /** One movie of the tab's paged list. */
    data class MovieItem(val movie: Movie) : BlockItem
}
