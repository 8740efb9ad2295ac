package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.StateStore

/**
 * The player's episodes view model in the version that EpisodeLoadLambda loads for (its episodes,
 * the subscription, the config, the items it keeps per episode). No file builds it: only the
 * members that EpisodeLoadLambda calls or reads, typed from that use.
 */
abstract class FilterViewModel : ViewModel() {
    abstract val stateStore: StateStore<FilterState>

    abstract fun getState(): FilterState

    abstract val episodesRepository: EpisodesSource

    abstract val episodesChecker: EpisodesChecker

    abstract val contentHolder: ContentHolder

    /** The episode asked for when the screen was opened, or null. */
    abstract val initialEpisodeId: String?

    /** Whether an episode in this status can't be opened as asked. */
    abstract fun EpisodeStatus.isRestricted(): Boolean

    abstract fun createItem(content: EpisodesContent, episode: EpisodeItem, selected: Boolean): EpisodePlayerItem

    abstract fun playerCache(): PlayerCache

    abstract fun putItem(episodeId: String, item: EpisodePlayerItem)

    abstract fun runPendingAction()

    abstract val subscriptionRepository: SubscriptionSource

    abstract val movieRepository: MovieConfigSource

    abstract val analytics: EpisodesAnalytics
}

/** FilterViewModel's state, with the fields EpisodeLoadLambda reads and copies. */
data class FilterState(
    val movieId: String,
    val items: List<EpisodePlayerItem>?,
    val selectedEpisode: EpisodeInfo?,
    val pendingPlay: Boolean,
    val subscription: Any?,
    val config: Any?,
    val content: EpisodesContent?,
    val episodes: List<EpisodeItem>?,
    val isError: Boolean,
    val isLoading: Boolean,
)

interface EpisodesSource {
    suspend fun getEpisodes(movieId: String): Result<MovieEpisodes>
}

/** A movie's episodes with the movie's content. */
class MovieEpisodes(@JvmField val content: EpisodesContent, @JvmField val episodes: List<EpisodeItem>)

/** A movie's content, with where the viewer stopped watching. */
class EpisodesContent(@JvmField val watchProgress: WatchProgress)

/** A saved position ([PlaybackPosition.UNSET] when there is none) and its episode's id. */
class WatchProgress(@JvmField val position: Long, @JvmField val episodeId: String?)

interface EpisodesChecker {
    val reporting: LoggerHolder
}

interface ContentHolder {
    val content: MutableStateFlow<EpisodesContent?>
}

/** The item FilterViewModel keeps for an episode. */
interface EpisodePlayerItem {
    val episode: EpisodeItem
}

/** What the player keeps per episode id; a removed entry is cleared. */
interface PlayerCache {
    val entries: MutableMap<String, Component>
}

interface SubscriptionSource {
    suspend fun getSubscription(): Result<Any>
}

interface MovieConfigSource {
    suspend fun getConfig(): Result<MovieConfig>

    suspend fun clearItem(movieId: String)
}

/** A loaded config: FilterState keeps its data. */
class MovieConfig(@JvmField val data: Any?)

interface EpisodesAnalytics {
    val tracker: ConfigTracker
}

interface ConfigTracker {
    fun track(event: TrackEvent)
}

/** The events FilterViewModel tracks (only the one EpisodeLoadLambda names). */
enum class TrackEvent {
    CONFIG_LOADED,
}
