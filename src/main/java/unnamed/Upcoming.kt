/*
 * List item grouping upcoming movie cards under an id and title.
 */
package unnamed

data class Upcoming(
    val id: String,
    val title: String,
    val movies: List<UpcomingCard>,
) : ListItem
