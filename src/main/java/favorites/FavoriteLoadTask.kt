package favorites

import com.briroto.video.ui.feature.favoritemovies.FavoriteMoviesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the user's favorite movies, newest first as the API sends them, into the state. */
class FavoriteLoadTask(
    private val viewModel: FavoriteMoviesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.myProfileRepository.getFavoriteMovies()
            .onSuccess { movies -> viewModel.setState { FavoriteState(isLoading = false, isError = false, movies = movies) } }
            .onFailure { viewModel.setState { copy(isLoading = false, isError = true) } }
    }
}
