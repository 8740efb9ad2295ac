package unnamed

import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider

/** New ids for what a view model puts into the shared player (the local part of a [VideoId]). */
object IdFactory {
    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString()
}

/**
 * A bound reference that its holder calls without arguments. Kind 15 is
 * EpisodeAccessViewModel.accessEpisode, which the paywall calls to try the access again: with no ad
 * behind it and nothing to run afterwards.
 */
class CallbackFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : x43(arity, flags, owner, receiver, name, signature), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            15 -> (boundReceiver as EpisodeViewModel).accessEpisode(false, null)
            else -> throw IllegalStateException("No bound call of kind $kind")
        }
        return Unit
    }
}

/** The series (movie) of an episode, as the episode's view models read it: its id. */
class SeriesInfo(@JvmField val id: String)

/** The app-wide part of the player's graph that an episode's components are made from. */
class AppGraph(
    /** The shared video player. */
    @JvmField val profileProvider: Provider<VideoPlayer>,
    @JvmField val localeProvider: Provider<LocaleSource>,
    @JvmField val cacheProvider: Provider<CacheStore>,
    @JvmField val preferences: Provider<AppPreferences>,
    @JvmField val adManagerProvider: Provider<AdManager>,
    @JvmField val loggerProvider: Provider<AnalyticsLogger>,
    private val eventSink: EventTracker,
    private val userSession: DebugFlagStore,
) {
    /** The app's event stream. */
    fun eventSink(): EventTracker = eventSink

    /** The debug switches (test ad units). */
    fun userSession(): DebugFlagStore = userSession
}

/** The player screen's part of the graph; [parent] is the app-wide part. */
class ScreenGraph(
    @JvmField val parent: AppGraph,
    @JvmField val playbackProvider: Provider<PlaybackService>,
    @JvmField val onboardingRepository: Provider<OnboardingRepository>,
    @JvmField val paywallViewModelFactory: Provider<PaywallViewModelFactory>,
    @JvmField val playerViewModelFactory: Provider<PlayerViewModelFactory>,
    private val imageLoader: FlexibleWrapper,
    private val remoteConfig: RemoteConfigSource,
    private val analytics: AnalyticsTracker,
    private val api: DemandApi,
) {
    @JvmField
    val appGraph: AppGraph = parent

    /** The backend, which the paywall's ad components report to. */
    fun adsRepository(): DemandApi = api

    /** The remote settings that time the endless ads. */
    fun adsScheduler(): RemoteConfigSource = remoteConfig

    fun imageLoader(): FlexibleWrapper = imageLoader

    fun remoteConfigClient(): RemoteConfigSource = remoteConfig

    fun analytics(): AnalyticsTracker = analytics
}

/** The graph an episode's component is made in: the app-wide [component] and the screen's [module]. */
class ComponentGraph(@JvmField val component: AppGraph, @JvmField val module: ScreenGraph) {
    @JvmField
    val appGraph: AppGraph = component

    @JvmField
    val screenGraph: ScreenGraph = module
}

/** Makes the player component of an unlocked episode, in [component]. */
class PlayerComponentFactory(@JvmField val component: ComponentGraph)

/** Makes the paywall component of a locked episode, in [component]. */
class PaywallComponentFactory(@JvmField val component: ComponentGraph)

/** What the player component plays an episode's stream through. */
interface PlaybackService

/** The app's language, for an episode's subtitles. */
interface LocaleSource

/** The remote settings that the player component reads. */
interface RemoteConfigSource

/** Whether the player's first-time hints were shown. */
interface OnboardingRepository

/** The app's stored preferences: their file and the app's context. */
interface AppPreferences {
    val context: android.content.Context
    val dataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
}

/** The app's cache of what it loaded. */
interface CacheStore

/** Makes the paywall's own view model (the episode paywall): EpisodePaywallFactory. */
interface PaywallViewModelFactory {
    fun create(
        series: SeriesInfo,
        episode: EpisodeInfo,
        paywall: Paywall,
        toggleLoading: ReceiverDispatcher,
        onError: ReflectedFunction,
        accessEpisode: CallbackFunctionRef,
        remoteConfig: RemoteConfigClient,
    ): PaywallViewModel
}

/** Makes the view model of the paywall's ad unlock. */
interface PlayerViewModelFactory

/**
 * The content component of an unlocked episode: the player. It is made with the episode
 * ([libraryItem], [lockable]), the [access] that unlocked it, the shared [videoPlayer] with this
 * view model's [videoId], and the callbacks that report loading and the unlock's result.
 */
class PlayerAccessComponent(
    @JvmField val videoId: VideoId,
    @JvmField val isFeatured: Boolean,
    @JvmField val adTriggeredAd: Boolean,
    @JvmField val libraryItem: LibraryItem,
    @JvmField val lockable: LockableItem,
    @JvmField val access: UnlockedAccess,
    @JvmField val onLoadingChanged: ActionDispatcher2,
    @JvmField val onUnlockSuccess: ReflectedFunction,
    @JvmField val onUnlockFailure: ReflectedFunction,
    @JvmField val remoteConfig: RemoteConfigClient,
    @JvmField val videoPlayer: VideoPlayer,
    @JvmField val playback: PlaybackService,
    @JvmField val locale: LocaleSource,
    @JvmField val imageLoader: FlexibleWrapper,
    @JvmField val remoteConfigSource: RemoteConfigSource,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val onboarding: OnboardingRepository,
    @JvmField val preferenceStore: PreferenceStore,
    @JvmField val cache: CacheStore,
) : KeyedComponent<UnlockedAccess>(access), AccessComponent

/**
 * The content component of a locked episode: its [paywall], shown as [PaywallOverlayState]. The
 * paywall toggles loading, tries the access again ([accessEpisode]), reports an unlock
 * ([onUnlocked]) or an error ([onError]).
 */
class PaywallAccessComponent(
    @JvmField val series: SeriesInfo,
    @JvmField val episode: EpisodeInfo,
    @JvmField val paywall: PaywallAccess,
    @JvmField val toggleLoading: ReceiverDispatcher,
    @JvmField val accessEpisode: CallbackFunctionRef,
    @JvmField val onUnlocked: ReceiverDispatcher,
    @JvmField val onError: ReflectedFunction,
    @JvmField val remoteConfig: RemoteConfigClient,
    @JvmField val paywallFactory: PaywallViewModelFactory,
    @JvmField val playerFactory: PlayerViewModelFactory,
) : KeyedComponent<PaywallOverlayState>(PaywallOverlayState(null)), PaywallOverlay {
    init {
        // The paywall view model is this component's content; it is cleared with it.
        if (paywall is Paywall) {
            val viewModel = paywallFactory.create(series, episode, paywall, toggleLoading, onError, accessEpisode, remoteConfig)
            registerByKey(PAYWALL_KEY, viewModel)
            stateHolder.reduce { PaywallOverlayState(viewModel) }
        }
    }

    private companion object {
        const val PAYWALL_KEY = "episode_paywall"
    }
}

/**
 * EpisodeAccessViewModel's access request: it asks the backend (through the view model's API)
 * whether the episode is open to the user. An open episode gets its player, a locked one its
 * paywall with the episode's price and the user's balance as the backend gives them; then
 * [onComplete] runs. A failed request ends the loading with the error shown.
 */
class AccessEpisodeJob(
    private val viewModel: EpisodeViewModel,
    private val adTriggeredAd: Boolean,
    private val onComplete: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val episode = viewModel.episode.episode
        val response = viewModel.flexible.requestPair(episode.id, episode.movieId).getOrNull()
        val flow = viewModel.stateStore.flow
        while (true) {
            val oldValue = flow.value
            if (flow.compareAndSet(oldValue, EpisodeState.copy(oldValue as EpisodeState, false, response == null, null, 39))) break
        }
        if (response == null) return
        val access = if (response.isUnlocked) {
            UnlockedAccess(null)
        } else {
            Paywall(PaywallEpisode(response.price), PaywallUser(response.balance), null, null)
        }
        viewModel.applyAccess(access, adTriggeredAd)
        onComplete?.invoke()
    }
}
