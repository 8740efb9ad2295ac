package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import main.GiftsScrollListener

/**
 * The discover screen's state: loading and error flags, the selected tab and the tabs, the search
 * hint shown now, the offers, the gift popup and whether the search bar is collapsed.
 */
data class GraphState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val selectedTabIndex: Int?,
    val tabs: List<*>?,
    val searchHint: String?,
    val offers: Any?,
    val giftPopup: Any?,
    val isCollapsed: Boolean?,
) {
    companion object {
        /** copy() as the callers call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copyOf(
            state: GraphState,
            isLoading: Boolean,
            hasError: Boolean,
            selectedTabIndex: Int?,
            tabs: List<*>?,
            searchHint: String?,
            offers: Any?,
            giftPopup: Any?,
            isCollapsed: Boolean?,
            mask: Int,
        ): GraphState = GraphState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.hasError else hasError,
            if (mask and 4 != 0) state.selectedTabIndex else selectedTabIndex,
            if (mask and 8 != 0) state.tabs else tabs,
            if (mask and 16 != 0) state.searchHint else searchHint,
            if (mask and 32 != 0) state.offers else offers,
            if (mask and 64 != 0) state.giftPopup else giftPopup,
            if (mask and 128 != 0) state.isCollapsed else isCollapsed,
        )
    }
}

/** The discover state as the feed's callbacks name it. */
typealias FeedState = GraphState

/**
 * The discover screen's host: it passes the offer a child opens on to [offerEvents], rotates the
 * search hints that the first tab sends ([items], [itemIndex], under [rotationJob]) and tells the
 * main screen which way the content scrolled ([scrollTracker]). unnamed/DiscoverViewModel.kt
 * holds the same screen with its loading; ReceiverDispatcher kinds 14-16 are
 * its openOffer, updateSearchHints and handleScrollDirection.
 */
class FeedViewModel(@JvmField val scrollTracker: GiftsScrollListener) : ViewModel() {
    @JvmField
    val stateStore = StateHolder(GraphState(false, false, null, null, null, null, null, null))

    @JvmField
    val offerEvents = MutableSharedFlow<OfferRequest>(extraBufferCapacity = 16)

    @JvmField
    var items: List<*>? = null

    @JvmField
    var itemIndex: Int = 0

    @JvmField
    val rotationJob: CompletableJob = Job()

    val state: GraphState
        get() = stateStore.value

    fun sendOffer(events: MutableSharedFlow<OfferRequest>, offer: OfferRequest) {
        events.tryEmit(offer)
    }

    override fun onCleared() {
        rotationJob.cancel()
    }
}

/** The feed's work; mode 4 shows the next search hint every few seconds, round the list. */
class FeedTask(
    private val viewModel: FeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode != 4) return
        while (true) {
            delay(HINT_INTERVAL_MS)
            val hints = viewModel.items ?: return
            if (hints.size < 2) return
            viewModel.itemIndex = (viewModel.itemIndex + 1) % hints.size
            val flow = viewModel.stateStore.flow
            while (true) {
                val oldValue = flow.value
                val newValue = GraphState.copyOf(oldValue as GraphState, false, false, null, null, hints[viewModel.itemIndex] as String?, null, null, null, 239)
                if (flow.compareAndSet(oldValue, newValue)) break
            }
        }
    }

    private companion object {
        const val HINT_INTERVAL_MS = 3000L
    }
}

/** What a catalog screen sends to its view model. */
interface CatalogEvent

/** A catalog screen's view model: it takes the screen's events. */
fun interface CatalogViewModel {
    fun onEvent(event: CatalogEvent)
}

/** Takes the errors that a screen's callbacks report. */
fun interface ErrorSink {
    fun onError(error: Throwable)
}

/**
 * A view model that follows a count: each new positive count is kept in [count], the screen is
 * refreshed, and the count's work runs under [countJob] (replacing the one before).
 */
interface CounterViewModel {
    var count: Int
    var countJob: Job?
    val scope: CoroutineScope

    fun refresh()

    suspend fun loadCount(count: Int)
}

/** Runs the counter's work for [count]. */
class CounterTask(
    private val viewModel: CounterViewModel,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCount(count)
}

/**
 * A movie list that opens a movie's player through [movieEvents] (HomeViewModel's openPlayer
 * is ReceiverDispatcher kind 23).
 */
interface MovieListViewModel {
    val movieEvents: MutableSharedFlow<MovieId>

    fun sendMovie(events: MutableSharedFlow<MovieId>, id: MovieId) {
        events.tryEmit(id)
    }
}
