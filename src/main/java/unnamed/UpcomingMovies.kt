/*
 * Titled list of upcoming movies, identified by id as a MovieListItem.
 */
package unnamed

data class UpcomingMovies(
    override val id: String,
    val title: String,
    val movies: List<Movie>
) : MovieListItem {
    override fun toString(): String = "Upcoming(id=$id, title=$title, movies=$movies)"
}
