package unnamed

import android.content.Intent
import android.net.Uri
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/** The app's navigation destinations that carry arguments. */
sealed interface Route {
    @Serializable
    data class MovieDetails(val id: String) : Route
}

/** The scope the details screen's library changes run in; it outlives the screen. */
typealias GetMovieDetailsUseCase = CoroutineScope

/** The shared player as the details screen drives it. */
typealias PlayerController = VideoPlayer

/** The video a screen plays in the shared player. */
typealias PlayerSettings = VideoId

typealias ScreenType = ScreenSource

typealias MovieTracker = PageAnalytics

/** A fresh id for one screen's own player settings. */
fun generateId(): String = UUID.randomUUID().toString()

/** Logs [event] on [screen] with the one parameter [key] = [value]. */
fun trackEvent(key: String, value: AnalyticsParam, logger: AnalyticsLogger, event: String, screen: String) =
    ProtoUtil.logWithParam(key, value, logger, event, screen)

/** The ids of the movies whose page the backend has changed (liked, added to a list...). */
class MovieDetailsSource(pages: PageRepository) {
    val updates: Flow<String> = pages.pageEvents.map { it.itemId }
}

/** Shows the app's dialogs; built by the provider that creates it, through which it reaches the app's services. */
class DialogHelper(private val provider: Any?) {

    /**
     * Shares [movie]: the viewer's invite link to [deepLink] (ShareLinkCreator), made short by the
     * backend, offered to the apps that send text (the system's share sheet). Nothing opens when the
     * link can't be made or no activity is shown.
     */
    suspend fun share(movie: Movie, deepLink: String) {
        val graph = (provider as SwitchingProvider).component
        runCatching {
            val uid = (graph.authRepositoryProvider.get() as AuthRepository).getAuth().currentUser?.uid.orEmpty()
            val link = (graph.retrofitProvider.get() as ShareLinkCreator).createShareLink(uid, movie, Uri.parse(deepLink)).getOrThrow()
            val short = graph.createApiService().createShortUrl(JsonObject(mapOf("url" to JsonPrimitive(link))))
            val text = short.getValue("short_url").jsonPrimitive.content
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            checkNotNull((graph.activityHolderProvider.get() as ActivityHolder).activity).startActivity(Intent.createChooser(send, movie.title))
        }
    }
}

/** Whether the player holds the screen (loading or sharing) or plays behind it. */
enum class PlayerStatus { BLOCKING, NON_BLOCKING }

/** What to play: [episodeId], or null for where the viewer stopped. */
data class PlaybackRequest(val episodeId: String?)

enum class AccessStatus {
    OPEN,
    LOCKED;

    fun isLocked(): Boolean = this == LOCKED
}

data class EpisodeAccess(val status: AccessStatus)

/** One episode on the details screen and whether it can be watched. */
data class EpisodeEntry(val data: EpisodeInfo, val access: EpisodeAccess) {
    companion object {
        fun from(item: LockableItem) =
            EpisodeEntry(item.episode, EpisodeAccess(if (item.isLocked) AccessStatus.LOCKED else AccessStatus.OPEN))
    }
}

/** The viewer's state for the movie: in the library, and the episode to start from. */
data class LibraryTracker(val isInLibrary: Boolean, val startPlayerKodik: String?)

/** A loaded movie on the details screen; [shareInfo] is the app's deep link to it (movie/{id}), which a share leads to. */
data class MovieDetailsContent(
    val details: MovieDetails,
    val episodes: List<EpisodeEntry>?,
    val shareInfo: String?,
    val playerTracker: LibraryTracker,
)

data class MovieDetailsState(
    val movieId: String,
    val movie: MovieDetailsContent?,
    val isVolumeOn: Boolean,
    val isEpisodeLockedDialogVisible: Boolean,
    val playerStatus: PlayerStatus?,
    val isError: Boolean?,
    val playerController: PlayerController?,
    val episodeId: String?,
    val playerSettings: PlayerSettings,
)

sealed interface MovieAction {
    data class MoviePlayAction(val ln: PlaybackRequest) : MovieAction
    data object PlayerTogglePlayAction : MovieAction
    data class EpisodeChangeAction(val ln: PlaybackRequest) : MovieAction
    data class MovieClickAction(val movieId: String) : MovieAction
    data object PlayerClickAction : MovieAction
    data class ActorAction(val actorId: String) : MovieAction
    data object ShareAction : MovieAction
    data class EpisodeClickAction(val episodeId: String) : MovieAction
    data object LibraryToggleAction : MovieAction
    data object DismissDialogAction : MovieAction
}
