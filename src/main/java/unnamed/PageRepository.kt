/*
 * Wraps each DemandApi call in runCatching, so every method returns a Result and a thrown
 * exception becomes a failure instead of reaching the caller. Only refreshItem and refreshPage do
 * more: on success they push a PageUpdate holding the item id and the returned UserMovie into one
 * shared flow. That flow is exposed twice, as pageEvents and config, so collectors of either see
 * the same updates.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import retrofit2.await

class PageRepository(private val api: DemandApi) {

    // Single-slot buffer that drops the oldest update, so tryEmit never fails.
    private val pageUpdates = MutableSharedFlow<PageUpdate>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * With replay at zero, a collector sees only updates emitted after it subscribes, and a slow
     * one may miss all but the newest.
     */
    val pageEvents: SharedFlow<PageUpdate> = pageUpdates

    /** The same updates under the name the episode screen's model reads them by. */
    @JvmField
    val config: SharedFlow<PageUpdate> = pageUpdates

    suspend fun getConfig(): Result<Movie> = runCatching { api.getUserMovieRecommended() }

    /** A screen's first load, in the background: the user's recommended movie, as [getConfig]. */
    suspend fun load(): Result<Movie> = getConfig()
    /**
     * Neither this nor deleteItem emits a page update, so collectors of pageEvents are not told
     * about these calls.
     */
    suspend fun clearItem(itemId: String): Result<Unit> = runCatching { api.viewMovie(MovieRequest(itemId)) }
    suspend fun deleteItem(itemId: String): Result<Unit> = runCatching { api.remindMovieUpcoming(MovieRequest(itemId)) }

    /**
     * The update is emitted only after the API call succeeds; a failed call returns its failure
     * and emits nothing.
     */
    suspend fun refreshItem(itemId: String): Result<UserMovie> =
        runCatching { api.favoriteMovie(MovieRequest(itemId)) }.onSuccess {
            pageUpdates.tryEmit(PageUpdate(itemId = itemId, payload = it))
        }

    /**
     * Same flow and PageUpdate shape as refreshItem, so collectors cannot tell which of the two
     * calls produced an update.
     */
    suspend fun refreshPage(itemId: String): Result<UserMovie> =
        runCatching { api.likeMovie(MovieRequest(itemId)) }.onSuccess {
            pageUpdates.tryEmit(PageUpdate(itemId = itemId, payload = it))
        }

    suspend fun searchItems(query: String): Result<List<Movie>> =
        runCatching { api.searchMovieList(mapOf("query" to query)) }

    suspend fun getDetail(itemId: String): Result<LibraryItem> =
        runCatching { api.getMovie(MovieRequest(itemId)) }

    suspend fun listEpisodes(movieId: String): Result<List<LockableItem>> =
        runCatching { api.getEpisodesList(MovieIdRequest(movieId)) }

    suspend fun getSummary(itemId: String): Result<MovieSummary> =
        runCatching { api.getMovieDetails(MovieRequest(itemId)) }

    suspend fun getProfile(itemId: String): Result<Trailer> =
        runCatching { api.getMovieTrailer(MovieRequest(itemId)).await() }

    suspend fun listRecent(limit: Int): Result<List<Movie>> =
        runCatching { api.getMovieTopScoreList(mapOf("limit" to limit)) }

    suspend fun listByName(categoryName: String): Result<List<Movie>> =
        runCatching { api.getMovieRecommendedList(MovieRequest(categoryName)) }

    suspend fun listByTag(categoryId: String): Result<List<LibraryItem>> =
        runCatching { api.getUserMovieRecommendedList(MovieRequest(categoryId)) }

    suspend fun fetchLimited(limit: Int): Result<List<ContinueWatchingItem>> =
        runCatching { api.getContinueWatchingList(mapOf("limit" to limit)) }

    suspend fun fetchPagesLimit(limit: Int?): Result<List<Movie>> =
        runCatching {
            // A null limit calls the unfiltered endpoint; any other value, zero included, is sent
            // under "limit".
            if (limit == null) api.getProfileFavorites() 
            else api.getProfileFavoritesFiltered(mapOf("limit" to limit))
        }

    suspend fun listFavorites(): Result<List<Track>> =
        runCatching { api.getTagTopTrendingList() }

    suspend fun listAll(): Result<List<Movie>> =
        runCatching { api.getMovieTopTrendingList() }

    suspend fun fetchWithOffset(categoryId: String, offset: Int, limit: Int): Result<List<Movie>> =
        runCatching { api.getTagMovieList(buildJsonObject { put("id", categoryId); put("offset", offset); put("limit", limit) }) }

    suspend fun listNames(): Result<List<UpcomingMovie>> =
        runCatching { api.getMovieUpcomingList() }
}
