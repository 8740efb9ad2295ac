package unnamed

import kotlinx.serialization.json.JsonObject

/** The backend's API as FlexibleWrapper names it: the same client as DemandApi. */
typealias ApiService = DemandApi

/** A marketing value event: its uuid, event type and the price in US dollars. */
data class ValueRequest(val uuid: String?, val type: String?, val awaitedPriceUS: Double)

/** A request naming one movie by its id. */
data class IdRequest(val uuid: String?)

/** One page of a discover tab: how many blocks, and the tab's id. */
data class PageRequest(val limit: Int, val tabId: String?)

/** A search by its query text. */
data class SearchRequest(val query: String?)

/** An episode of a movie: the episode's id and the movie's id. */
data class PairRequest(val episodeId: String?, val movieId: String?)

/** The result of an episode purchase. */
typealias PairResult = EpisodePurchaseResult

/** The result of an episode access check or an ad unlock, as the app reads it. */
typealias ResultModel = EpisodeAdResult

/** A discover tab's page. */
typealias Page = DiscoverTabResult

suspend fun DemandApi.sendValue(request: ValueRequest) = trackMarketingEvent(
    MarketingEventRequest(
        request.type.toString(),
        mapOf("uuid" to request.uuid.toString(), "value" to request.awaitedPriceUS.toString(), "currency" to "USD")
    )
)

suspend fun DemandApi.sendId(request: IdRequest) = viewMovie(MovieIdRequest(request.uuid.toString()))

suspend fun DemandApi.fetchPage(request: PageRequest): DiscoverTabResult =
    getDiscoverTab(DiscoverTabRequest(request.tabId.toString(), request.limit))

suspend fun DemandApi.fetchBlock(body: JsonObject): List<Movie> = getDiscoverBlockMovieList(body)

suspend fun DemandApi.fetchAll(): List<Movie> = getMovieTopTrendingList()

suspend fun DemandApi.search(request: SearchRequest): List<Movie> =
    searchMovieList(mapOf("query" to request.query.toString()))

suspend fun DemandApi.fetchPair(request: PairRequest): EpisodePurchaseResult =
    purchaseEpisode(EpisodeRequest(request.episodeId.toString(), request.movieId.toString()))

suspend fun DemandApi.requestPair(request: PairRequest): EpisodeAdResult =
    accessEpisode(EpisodeRequest(request.episodeId.toString(), request.movieId.toString()))

suspend fun DemandApi.requestWithParams(params: Map<String, String?>): EpisodeAdResult =
    reportEpisodeAdWatched(params.mapValues { it.value.toString() })

/** Maps the backend's episode results to what the app reads (they are the same shape). */
open class ResultMapper @JvmOverloads constructor(@JvmField val source: Any? = null, @JvmField val kind: Int = 0) {
    open fun map(response: EpisodeAdResult): ResultModel = response
}

/**
 * Turns a discover tab's response into its page (the same shape), and takes analytics events
 * that are not Crashlytics' own (it keeps none).
 */
open class PageMapper : EventReceiver {
    open fun toPage(response: DiscoverTabResult): Page = response

    override fun onEvent(parameters: android.os.Bundle, name: String) {}
}
