package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/** A screen's analytics as its event handlers use it: the events go to [tracker]. */
class TrackerHolder(@JvmField val tracker: AnalyticsTracker)

/** The paywall over a locked episode in the player: buy, buy the other way, close, retry after an error, dismiss. */
class PurchaseClicked private constructor() : PaywallEvent {
    companion object {
        @JvmField
        val INSTANCE = PurchaseClicked()
    }
}

class AltPurchaseClicked private constructor() : PaywallEvent {
    companion object {
        @JvmField
        val INSTANCE = AltPurchaseClicked()
    }
}

class PaywallCloseClicked private constructor() : PaywallEvent {
    companion object {
        @JvmField
        val INSTANCE = PaywallCloseClicked()
    }
}

class RetryClicked private constructor() : PaywallEvent {
    companion object {
        @JvmField
        val INSTANCE = RetryClicked()
    }
}

class DismissClicked private constructor() : PaywallEvent {
    companion object {
        @JvmField
        val INSTANCE = DismissClicked()
    }
}

/**
 * The player's paywall, as ReceiverDispatcher's kind 17 (its event handler) uses it: the two ways
 * to buy, closing, retrying and dismissing it.
 */
interface PlayerPaywallViewModel {
    val analytics: TrackerHolder
    val onPurchase: () -> Unit
    val onAltPurchase: () -> Unit
    val onClose: () -> Unit

    fun retry()

    fun dismiss()
}

/** What an episode's access tells its view model (kind 19, EpisodeAccessViewModel.onUnlocked): the access. */
typealias EpisodeEvent = EpisodeAccessState

/**
 * One episode of the series player, as ReceiverDispatcher's kinds 18, 19 and the series player's
 * handler use it: unnamed/EpisodeAccessViewModel.java. Its state ([EpisodeState]: loading, the
 * access's content component) is in [stateStore]; [episode] is the episode, [player] the shared
 * player that holds its [media], [job] the parent of its access jobs. The handler's names ([args],
 * [handleEvent], [prepare], [release]) are the view model's [episode], [applyAccess],
 * [accessEpisode] and [clearPendingState].
 */
interface EpisodeViewModel {
    val episode: LockableItem
    val stateStore: StateHolder<*>
    val state: Any?
    /** The unlocked access kept for the next [accessEpisode] (its pendingAccess). */
    var pendingAction: Any?
    val player: VideoPlayer
    /** Its videoId. */
    val media: VideoId
    /** Its scopeRef. */
    val job: Job
    /** The app's API, through which the access is asked for. */
    val flexible: FlexibleWrapper

    val args: LockableItem
        get() = episode

    /** Shows what the access gave: the player when it is unlocked, the paywall otherwise. */
    fun applyAccess(access: EpisodeAccessState, adTriggeredAd: Boolean)

    /** Gets the episode's access and shows its content; [onComplete] runs once it is shown. */
    fun accessEpisode(adTriggeredAd: Boolean, onComplete: (() -> Unit)?)

    /** Drops the episode's content. */
    fun clearPendingState()

    fun handleEvent(event: EpisodeEvent, adTriggeredAd: Boolean) = applyAccess(event, adTriggeredAd)

    fun prepare(adTriggeredAd: Boolean, onComplete: NextEpisodeCallback?) = accessEpisode(adTriggeredAd, onComplete)

    fun release() = clearPendingState()
}

/** Runs once an episode is ready: mode 0 gets the next episode [next] ready too. */
class NextEpisodeCallback(private val next: EpisodeViewModel?, private val mode: Int) : () -> Unit {
    override fun invoke() {
        if (mode == 0) next?.prepare(false, null)
    }
}

/** Where the paywall's reports go: [client]. */
class ReportingChannel(@JvmField val client: EventReporter)

/**
 * The episode paywall's analytics: its reports go through [reporter]; [setContext] keeps what the
 * paywall is shown for (the movie, the episode, the user's balance and what it offers).
 */
class EpisodePaywallAnalytics(@JvmField val reporter: ReportingChannel) {
    @JvmField
    var context: Map<String, Any?> = emptyMap()

    fun setContext(movieId: String, episode: EpisodeInfo, balance: Int, offer: String) {
        context = mapOf("movie_id" to movieId, "episode_id" to episode.id, "balance" to balance, "offer" to offer)
    }
}

/** The episode paywall's state: the paywall opened from it (if any) and whether the viewer may go on. */
typealias EpisodePaywallState = PackageState

/**
 * The paywall of a locked episode in the series player: unnamed/PaywallViewModel.java. Its
 * [state] is an [EpisodePaywallState].
 */
interface EpisodePaywallViewModel {
    val state: Any?
    val onContinue: () -> Unit
    val analytics: EpisodePaywallAnalytics
    val movie: SeriesInfo
    val episode: EpisodeInfo
}

/** The state of an episode's paywall component: the paywall it shows. */
data class PaywallOverlayState(val content: Any?)

/** The content component of a locked episode: its paywall. */
interface PaywallOverlay : AccessComponent {
    val state: PaywallOverlayState
}

/** What the series player's screen sends to its view model. */
sealed interface SeriesPlayerEvent

enum class SeriesPlayerEvents : SeriesPlayerEvent {
    SubscriptionClicked,
    Next,
}

data object EpisodesClicked : SeriesPlayerEvent

data object ExitClicked : SeriesPlayerEvent

data object OpenMovieClicked : SeriesPlayerEvent

data object SheetDismissed : SeriesPlayerEvent

data class EpisodeSelected(val index: Int) : SeriesPlayerEvent

data class PageChanged(val page: Int) : SeriesPlayerEvent

/** The series player's state (the movie, its episodes and their view models, the current one). */
typealias SeriesPlayerState = PlayerState3

/**
 * The series player (a movie's episodes one after another), as ReceiverDispatcher's last kind
 * (its event handler) uses it.
 */
interface SeriesPlayerViewModel {
    val stateStore: StateHolder<SeriesPlayerState>
    val analytics: TrackerHolder
    val subscriptionSource: String
    val movieEvents: MutableSharedFlow<MovieId>

    val state: SeriesPlayerState
        get() = stateStore.value

    fun openSubscription(source: String)

    /** Moves on to the next episode. */
    fun goToNext()

    fun showEpisodes()

    fun exit()

    fun setPage(page: Int)

    fun emitMovie(events: MutableSharedFlow<MovieId>, id: MovieId) {
        events.tryEmit(id)
    }
}
