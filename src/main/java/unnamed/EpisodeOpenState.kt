package unnamed

import episodedata.EpisodeItem

/** The movie of a short being opened: its id and the user's state of it (liked, in the list, progress). */
data class OpenedMovie(
    @JvmField val id: String,
    @JvmField val userMovie: UserMovie,
)

/** What an [EpisodeOpenViewModel] opens: the movie, its episode and the screen it is opened from. */
class EpisodeOpenParams(
    @JvmField val movie: OpenedMovie,
    @JvmField val item: EpisodeItem,
    @JvmField val source: ScreenSource,
)

/**
 * One opened episode of a short: the movie, the episode, where it was opened from, the player that
 * plays it and whether its video is ready.
 */
data class EpisodeOpenState(
    @JvmField val movie: OpenedMovie,
    @JvmField val item: EpisodeItem,
    @JvmField val source: ScreenSource,
    @JvmField val player: VideoPlayer,
    @JvmField val isVideoReady: Boolean,
) {
    companion object {
        /**
         * copy() as LambdaDispatcher2 kind 15 calls it: a set bit of [mask] keeps that field of
         * [state]; bit 1 clear puts [userMovie] (a page update's) in the movie, bit 4 clear sets
         * [isVideoReady].
         */
        @JvmStatic
        fun copyOf(state: EpisodeOpenState, userMovie: UserMovie?, isVideoReady: Boolean, mask: Int): EpisodeOpenState = state.copy(
            movie = if (mask and 2 != 0 || userMovie == null) state.movie else state.movie.copy(userMovie = userMovie),
            isVideoReady = if (mask and 16 != 0) state.isVideoReady else isVideoReady,
        )
    }
}

/**
 * A state update of the merged suspend blocks, by [kind]. Kind 18 (SuspendTaskLambda kind 13): the
 * user's new state of the opened movie ([value], a [UserMovie] from a page update) replaces the
 * one the opened episode holds.
 */
class StateReducer(
    private val value: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        18 -> {
            val current = state as EpisodeOpenState
            current.copy(movie = current.movie.copy(userMovie = value as UserMovie))
        }
        else -> throw IllegalArgumentException("No state update of kind $kind")
    }
}

/** A callback with one argument that a view model is given (the loading flag, a new episode id...). */
fun interface ActionDispatcher2 {
    operator fun invoke(value: Any?)
}

/** A value that the app keeps in [store] (set elsewhere, read when a video starts). */
class StoredSetting(@JvmField val store: java.util.concurrent.atomic.AtomicReference<Any?>)

/** Gives a stored setting to those who read it when an episode starts (the player's analytics source). */
class ConfigProvider(@JvmField val delegate: StoredSetting)

/**
 * The analytics source of the first episode of a short: the screen, movie and episode, with the
 * setting [tracking] that the app stored for it.
 */
data class StaticMediaSource(
    override val screen: String,
    override val movieId: String,
    override val episodeId: String,
    val tracking: Any?,
) : MediaSource

/**
 * The analytics source of a later episode of a short: the screen, movie and episode, the episode's
 * [index] and the setting [tracking] that the app stored for it.
 */
data class IndexedMediaSource(
    override val screen: String,
    override val movieId: String,
    override val episodeId: String,
    val index: Int,
    val tracking: Any?,
) : MediaSource
