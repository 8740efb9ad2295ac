package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The page of one short in the shorts feed ([ShortsViewModel], the receiver of ReceiverDispatcher
 * kind 26, its event handler): the short's movie and the viewer's marks on it, as the backend keeps
 * them. The handler flips a mark in the state at once and then has the page store it
 * (ShortsTask): the like and the library mark are toggled at the backend (the repository's like
 * and favorite calls), whose answer becomes the marks.
 */
class ShortPage(
    short: ShortVideo,
    private val pages: PageRepository,
    override val player: VideoPlayer,
    logger: AnalyticsLogger,
    override val onOpenPlayer: (MovieId, Boolean) -> Unit,
    override val onOpenDetails: (MovieId) -> Unit,
    override val onOpenEpisode: (MovieId, EpisodeInfo) -> Unit,
) : ShortsViewModel, Component {
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /** Where the marks are stored: not cancelled with the page, so a tap's call ends when the page leaves. */
    override val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val stateStore: StateHolder<ShortsState> =
        StateHolder(ShortsState(MovieRef(short.movieId, ""), UserMovie(false, false, null, 0f), true, false, false))
    override val analytics: SectionAnalytics = SectionAnalytics(logger)

    init {
        retry()
    }

    override fun currentMovieId(): String = state.movie.id

    /** Loads the movie and the viewer's marks on it. */
    override fun retry() {
        stateStore.update { it.copy(isLoading = true, isError = false) }
        scope.launch {
            pages.getDetail(currentMovieId())
                .onSuccess { item ->
                    stateStore.update { it.copy(movie = MovieRef(item.details.id.value, item.details.title), flags = item.status, isLoading = false) }
                }
                .onFailure { stateStore.update { it.copy(isLoading = false, isError = true) } }
        }
    }

    /** No view of the feed sends Share (ShortsEvents.Share); the request is only taken back. */
    override suspend fun share() {
        stateStore.update { it.copy(shareRequested = false) }
    }

    override suspend fun syncLibrary() {
        pages.refreshItem(currentMovieId()).onSuccess { marks -> stateStore.update { it.copy(flags = marks) } }
            .onFailure { retry() }
    }

    override suspend fun syncLike() {
        pages.refreshPage(currentMovieId()).onSuccess { marks -> stateStore.update { it.copy(flags = marks) } }
            .onFailure { retry() }
    }

    override fun clear() {
        scope.cancel()
    }
}
