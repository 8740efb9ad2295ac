package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The search screen's suggestions before a query: trending tags and trending movies. */
data class SearchPage(val tags: List<Track>, val movies: List<Movie>)

/**
 * The search screen: [page] holds the suggestions, [results] the movies found for [query] (null
 * until a search ends) and [message] why the last search failed.
 */
data class SearchState(
    val isLoading: Boolean,
    val isError: Boolean,
    val query: String,
    val results: List<Movie>?,
    val page: SearchPage?,
    val message: String?,
)

interface SearchAction

object SearchActions {
    @JvmField val Submit: SearchAction = object : SearchAction {}
    @JvmField val Retry: SearchAction = object : SearchAction {}
}

data class QueryChanged(val query: String) : SearchAction

data class MovieClicked(val id: String) : SearchAction, ActionKind {
    val movieId: String get() = id
}

data class TagClicked(val tag: Track) : SearchAction

/**
 * A screen's analytics: [logger] carries its events; [screen] tells which screen built it (0 movie
 * details, 1 profile, 2 search).
 */
class PageAnalytics @JvmOverloads constructor(@JvmField val logger: AnalyticsLogger, @JvmField val screen: Int = 0)

typealias SearchAnalytics = PageAnalytics

/**
 * The search view model's coroutines: kind 13 loads the suggestions, kind 6 waits out the
 * debounce and then searches for [query].
 */
class IndexedSuspendLambda(
    private val viewModel: SearchViewModel,
    private val query: String?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    constructor(viewModel: SearchViewModel, completion: Continuation<Any?>?, kind: Int) :
        this(viewModel, null, completion, kind)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        IndexedSuspendLambda(viewModel, query, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(scope, completion as Continuation<Any?>) as IndexedSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 1) {
            CoroutineUtil.throwOnFailure(result)
            return Unit
        }
        label = 1
        val body: suspend () -> Unit = if (kind == 6) ({ search(query!!) }) else ({ load() })
        @Suppress("UNCHECKED_CAST")
        val step = body.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
        return if (step === COROUTINE_SUSPENDED) step else Unit
    }

    private suspend fun load() {
        val tags = viewModel.repository.listFavorites()
        val movies = viewModel.repository.listAll()
        val page = if (tags.isSuccess && movies.isSuccess) SearchPage(tags.getOrThrow(), movies.getOrThrow()) else null
        viewModel.stateHolder.state.value = viewModel.state.copy(isLoading = false, isError = page == null, page = page)
    }

    private suspend fun search(query: String) {
        delay(viewModel.debounceMillis)
        viewModel.repository.searchItems(query)
            .onSuccess { found -> viewModel.stateHolder.state.value = viewModel.state.copy(results = found, message = null) }
            .onFailure { e -> viewModel.stateHolder.state.value = viewModel.state.copy(message = e.message) }
    }
}
