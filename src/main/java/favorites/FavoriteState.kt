package favorites

import unnamed.Movie

/** The my-list screen's state; [movies] stays null until a load succeeds. */
data class FavoriteState(
    val isLoading: Boolean,
    val isError: Boolean,
    val movies: List<Movie>?,
)

/** Loading: an earlier error is cleared, the movies stay on screen. */
object FavoriteLoadingState : (FavoriteState) -> FavoriteState {
    override fun invoke(state: FavoriteState) = state.copy(isLoading = true, isError = false)
}
