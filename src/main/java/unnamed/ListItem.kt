package unnamed

/** An entry of a screen's list (a block, a row with its own view model...). */
interface ListItem

/** An entry of a movie list, known by its id. */
interface MovieListItem : ListItem {
    val id: String
}
