package details

import moviedata.MovieDetails
import unnamed.DemandApi
import unnamed.MovieIdRequest

/** Loads a movie with its cast and tags; API failures come back as a failed Result. */
class GetFullMovieDetailsUseCase(private val api: DemandApi) {
    suspend operator fun invoke(movieId: String): Result<MovieDetails> =
        runCatching { api.getMovieDetails(MovieIdRequest(movieId)) }
}
