package playerstate

import com.briroto.video.player.ui.PlayerViewModel
import episodecomponent.MovieEndComponent
import episodedata.EpisodeAccess
import episodedata.EpisodeItem
import episodedata.EpisodeStatus
import episodeslist.EpisodesListSheet
import episodeui.EpisodeComponent
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import moviedata.MovieDetails
import playerdata.PlaybackEvent
import unnamed.EpisodeInfo

/** The player screen: the movie, its episodes, one component per episode shown, the one playing. */
data class PlayerState(
    val movieId: String,
    val openEpisodesListOnInit: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val showControllers: Boolean,
    val movieDetails: MovieDetails?,
    val episodes: List<EpisodeItem>?,
    val components: List<EpisodeComponent>?,
    val currentEpisode: EpisodeInfo?,
    val episodesList: EpisodesListSheet?,
    val movieEnd: MovieEndComponent?,
    val closeScreen: Boolean,
    val openNextMovie: String?,
    /** A message for the user (why the movie could not be loaded), or null. */
    val message: String? = null,
) {
    /**
     * What the screen draws over the episodes' pages. The selected page is the current episode's
     * component, the first one when it has none.
     */
    fun playbackOverlay(): PlaybackOverlay {
        val index = components?.indexOfFirst { it.args.episode.id == currentEpisode?.id } ?: -1
        return PlaybackOverlay(
            isLoading,
            isError,
            showControllers,
            movieDetails?.movie?.title,
            currentEpisode?.number,
            components?.toImmutableList(),
            if (index >= 0) index else 0,
            episodesList,
            movieEnd,
            closeScreen,
            openNextMovie,
        )
    }
}

data class PlaybackOverlay(
    val isLoading: Boolean,
    val isError: Boolean,
    val showControllers: Boolean,
    val title: String?,
    val episodeNumber: Int?,
    val components: ImmutableList<EpisodeComponent>?,
    val selectedIndex: Int,
    val episodesList: EpisodesListSheet?,
    val movieEnd: MovieEndComponent?,
    val closeScreen: Boolean,
    val openNextMovie: String?,
)

/** Shows the loading state, with no error left from a try before. */
object PlayerLoading : (PlayerState) -> PlayerState {
    override fun invoke(state: PlayerState): PlayerState = state.copy(isLoading = true, isError = false)
}

/** Folds what happened to the episodes into the state: an unlocked episode is no longer LOCKED. */
object PlaybackEventReducer : (PlayerState, PlaybackEvent) -> PlayerState {
    override fun invoke(state: PlayerState, event: PlaybackEvent): PlayerState = when (event) {
        is PlaybackEvent.EpisodeUnlocked -> state.copy(
            episodes = state.episodes?.map {
                if (it.info.id == event.episodeId && it.access.status == EpisodeStatus.LOCKED) {
                    it.copy(access = EpisodeAccess(EpisodeStatus.UNLOCKED))
                } else {
                    it
                }
            }
        )
    }
}

/** Loads the movie, its episodes and the episode to open on, for [viewModel]. */
class LoadMovieEffect(
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMovie()
    }
}

/** Saves [resumePosition] (seconds) as where [component]'s episode resumes. */
class SaveProgressEffect(
    private val viewModel: PlayerViewModel,
    private val component: EpisodeComponent,
    private val resumePosition: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveProgress(component, resumePosition)
    }
}
