/*
 * Immutable snapshot of a list screen: status flags and two nullable item lists.
 */
package unnamed

data class MyListState(
    val isLoading: Boolean,
    val isError: Boolean,
    val watchingMovies: List<ContinueWatchingItem>?,
    val favoriteMovies: List<Movie>?
)
