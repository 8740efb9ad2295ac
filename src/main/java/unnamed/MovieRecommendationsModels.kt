package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.decodeRoute
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/** The shared player as the recommendations screen previews its movies in it. */
typealias PreviewPlayer = VideoPlayer

/** Where the recommendations screen loads movies and their trailers. */
typealias MoviesRepository = PageRepository

/** Where the recommendations screen adds a movie to the user's library or takes it out. */
typealias LibraryRepository = PlaybackPreferencesRepository

/** The recommendations screen's way to the player: an open_player event with the movie's id. */
typealias PlayerNavigator = EventTracker

/**
 * The recommendations shown for the movie [movieId]. Its argument carries the name that the
 * player's SuggestionsRoute gives it (fromMovieId): the player's suggestions after a movie are the
 * same screen, so the one view model (MovieRecommendationsViewModel) reads either route's entry.
 */
@Serializable
data class MovieRecommendationsRoute(@kotlinx.serialization.SerialName("fromMovieId") val movieId: String)

/** The recommended movies (null until loaded), the one selected, and the player that previews it. */
data class RecommendationsUiState(
    val player: PreviewPlayer?,
    val isLoading: Boolean,
    val isError: Boolean,
    val items: List<LibraryItem>?,
    val selectedIndex: Int,
) {
    companion object {
        /**
         * The merged blocks' copy: the player is kept, and so is every field whose bit is set in [mask]
         * (1 player, 2 isLoading, 4 isError, 8 items, 16 selectedIndex).
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun copy(state: RecommendationsUiState, isLoading: Boolean, isError: Boolean, items: List<*>?, selectedIndex: Int, mask: Int) =
            RecommendationsUiState(
                state.player,
                if (mask and 2 != 0) state.isLoading else isLoading,
                if (mask and 4 != 0) state.isError else isError,
                if (mask and 8 != 0) state.items else items as List<LibraryItem>?,
                if (mask and 16 != 0) state.selectedIndex else selectedIndex,
            )
    }
}

/** The recommendations' state as the merged load block names it. */
typealias RecommendationsState = RecommendationsUiState

sealed interface RecommendationsAction

enum class SimpleRecommendationsAction : RecommendationsAction { screenViewed, retry }

data class SelectItem(val index: Int) : RecommendationsAction

data class ToggleLibrary(val movieId: String) : RecommendationsAction

data class OpenPlayer(val movieId: String) : RecommendationsAction

/** A recommended movie as the screen reads it: the movie, and the user's library status for it. */
val LibraryItem.movie: Movie get() = details

val LibraryItem.libraryStatus: UserMovie get() = status

fun LibraryItem.copy(libraryStatus: UserMovie): LibraryItem = copy(status = libraryStatus)

/** A movie is in the user's library when it is among the favourites. */
val UserMovie.isInLibrary: Boolean get() = isFavorite

fun UserMovie.copy(isInLibrary: Boolean): UserMovie = UserMovie(isLiked, isInLibrary, lastVisitedEpisodeId, progress)

/** The Kotlin class of a route type, as the route readers take it. */
object TypeKeys {
    @JvmStatic
    fun of(type: Class<*>): KClass<*> = type.kotlin
}

/** The custom navigation types of the routes' properties: the routes use none. */
object RouteTypeMap {
    @JvmField
    val instance: Map<kotlin.reflect.KType, Any?> = emptyMap()
}

object CommonExtensions {
    /** The route [type] read back from the screen's saved arguments. */
    @JvmStatic
    fun readRoute(handle: SavedStateHandle, type: KClass<*>, typeMap: Map<kotlin.reflect.KType, Any?>): Any =
        decodeRoute(serializer(type.java)) { handle.get<Any?>(it) }!!

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

/** Logs [event] on [screen] with the one parameter [key] = [value]. */
object AnalyticsEvents {
    @JvmStatic
    fun logEvent(key: String, value: AnalyticsParam, logger: AnalyticsLogger, event: String, screen: String) =
        ProtoUtil.logWithParam(key, value, logger, event, screen)

    @JvmStatic
    fun logWithParam(key: String, value: AnalyticsParam, logger: AnalyticsLogger, event: String, screen: String) =
        ProtoUtil.logWithParam(key, value, logger, event, screen)
}

/**
 * The values of [upstream], each first handed to [action] (a suspend lambda taking the value):
 * kind 1 runs the action before the value goes on.
 */
class TransformedFlow<T>(
    private val upstream: Flow<T>,
    private val action: Any?,
    private val kind: Int,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        val onValue = action as suspend (T) -> Unit
        upstream.collect { value ->
            onValue(value)
            collector.emit(value)
        }
    }
}

/** The player's events as the recommendations screen follows them: its playback progress. */
val PreviewPlayer.events: ValueFlow<PlaybackProgress?> get() = progressFlow

/** Asks for the player on the movie [movieId]: an open_player event that the screen's host follows. */
fun PlayerNavigator.openPlayer(movieId: String) = track("open_player", mapOf("movie_id" to movieId))
