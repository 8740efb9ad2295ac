package unnamed

import kotlinx.coroutines.CoroutineScope

/** The viewer's marks on a short's movie (liked, in the library), as the shorts' state names them. */
typealias ShortsFlags = UserMovie

/** The short shown now: its movie, the viewer's marks, and whether a share waits to be made. */
data class ShortsState(
    val movie: MovieRef,
    val flags: ShortsFlags,
    val isLoading: Boolean,
    val isError: Boolean,
    val shareRequested: Boolean,
) {
    companion object {
        /** copy() as the callers call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copyOf(state: ShortsState, flags: ShortsFlags?, shareRequested: Boolean, mask: Int): ShortsState = state.copy(
            flags = if (mask and 2 != 0 || flags == null) state.flags else flags,
            shareRequested = if (mask and 16 != 0) state.shareRequested else shareRequested,
        )
    }
}

/** What the shorts screen sends to its view model. */
sealed interface ShortsEvent

enum class ShortsEvents : ShortsEvent {
    Retry,
    PlayPause,
    Like,
    LibraryToggle,
    OpenPlayer,
    OpenDetails,
    OpenPlayerFromStart,
    Share,
}

/** An episode of the short's movie was picked. */
data class ShortsEpisodeClicked(val episode: EpisodeInfo) : ShortsEvent

/**
 * The shorts feed, as ReceiverDispatcher's kind 26 (its event handler) uses it: the short shown
 * in [stateStore], the shared [player], and the ways on to the movie (player, details, episode).
 */
interface ShortsViewModel {
    val scope: CoroutineScope
    val ioScope: CoroutineScope
    val stateStore: StateHolder<ShortsState>
    val analytics: SectionAnalytics
    val player: VideoPlayer

    /** Opens the player of a movie; true starts it from the beginning. */
    val onOpenPlayer: (MovieId, Boolean) -> Unit
    val onOpenDetails: (MovieId) -> Unit
    val onOpenEpisode: (MovieId, EpisodeInfo) -> Unit

    val state: ShortsState
        get() = stateStore.value

    fun currentMovieId(): String

    fun retry()

    /** Shares the short's movie once the state asks for it, then clears the request. */
    suspend fun share()

    /** Stores the library mark now in the state at the backend. */
    suspend fun syncLibrary()

    /** Stores the like now in the state at the backend. */
    suspend fun syncLike()
}

/** The shorts' work: mode 0 shares, mode 1 stores the library mark, mode 2 the like. */
class ShortsTask(
    private val viewModel: ShortsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.share()
            1 -> viewModel.syncLibrary()
            2 -> viewModel.syncLike()
        }
    }
}
