package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Provider
import kotlin.coroutines.Continuation

/**
 * The episode paywall's state (unnamed/PaywallViewModel.java): the user's [balance] against the
 * episode's [price], whether its coin packages are loading or failed, whether the endless ads run
 * instead of the paywall, the [packages] on sale, the paywall opened from it ([nestedPaywall]), and
 * its ad-unlock and endless-ads components.
 */
class PackageState(
    @JvmField val balance: Int,
    @JvmField val price: Int,
    @JvmField val isLoading: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val isEndlessAdsActive: Boolean,
    @JvmField val packages: List<CoinsPackage>?,
    @JvmField val nestedPaywall: PlayerPaywallViewModel?,
    @JvmField val adUnlock: PlayerAdController?,
    @JvmField val endlessAds: AdLoadViewModel?,
) {
    /** Enough coins to buy the episode: the viewer may go on. */
    val canContinue: Boolean
        get() = balance >= price

    fun copy(
        balance: Int = this.balance,
        price: Int = this.price,
        isLoading: Boolean = this.isLoading,
        isError: Boolean = this.isError,
        isEndlessAdsActive: Boolean = this.isEndlessAdsActive,
        packages: List<CoinsPackage>? = this.packages,
        nestedPaywall: PlayerPaywallViewModel? = this.nestedPaywall,
        adUnlock: PlayerAdController? = this.adUnlock,
        endlessAds: AdLoadViewModel? = this.endlessAds,
    ) = PackageState(balance, price, isLoading, isError, isEndlessAdsActive, packages, nestedPaywall, adUnlock, endlessAds)

    companion object {
        /**
         * The copy as the Java view model makes it: each set bit of [mask] keeps that field of
         * [state] (bit 0 balance ... bit 8 endlessAds); balance and price are always kept.
         */
        @JvmStatic
        fun copy(
            state: PackageState,
            isLoading: Boolean,
            isError: Boolean,
            isEndlessAdsActive: Boolean,
            packages: List<CoinsPackage>?,
            nestedPaywall: PlayerPaywallViewModel?,
            adUnlock: PlayerAdController?,
            endlessAds: AdLoadViewModel?,
            mask: Int,
        ): PackageState = PackageState(
            state.balance,
            state.price,
            if (mask and 4 != 0) state.isLoading else isLoading,
            if (mask and 8 != 0) state.isError else isError,
            if (mask and 16 != 0) state.isEndlessAdsActive else isEndlessAdsActive,
            if (mask and 32 != 0) state.packages else packages,
            if (mask and 64 != 0) state.nestedPaywall else nestedPaywall,
            if (mask and 128 != 0) state.adUnlock else adUnlock,
            if (mask and 256 != 0) state.endlessAds else endlessAds,
        )
    }
}

/**
 * The user's coins as the episode paywall follows them (the paywall's coinsProvider): the
 * balance ([updates], null until loaded), each episode bought with coins ([events], its id), the
 * coin packages on sale, all from the backend.
 */
class PlayerState2(private val api: DemandApi) {
    private val balance = MutableStateFlow<Int?>(null)
    private val bought = MutableSharedFlow<String>(extraBufferCapacity = 16)

    @JvmField
    val updates: StateFlow<Int?> = balance

    @JvmField
    val events: SharedFlow<String> = bought

    /** Reloads the balance from the user's profile. */
    suspend fun refresh() {
        balance.value = api.getProfile().coins
    }

    suspend fun packages(): List<CoinsPackage> = api.getStorePackages(StorePackagesRequest(STORE))

    /** Buys the episode with coins; the backend answers with the new balance. */
    suspend fun purchase(movieId: String, episodeId: String): EpisodePurchaseResult {
        val result = api.purchaseEpisode(EpisodeRequest(episodeId, movieId))
        balance.value = result.balance
        if (result.success) bought.emit(episodeId)
        return result
    }

    private companion object {
        const val STORE = "google_play"
    }
}

/** A coins task run to its end: kind 2 reloads the balance. */
class PlayerStateTask(
    private val coins: PlayerState2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> runCatching { coins.refresh() }
            else -> throw IllegalStateException("No coins task of kind $kind")
        }
    }
}

/**
 * What the episode paywall does with its coins' flows: kind 0 takes a new balance into its state,
 * kind 1 (an episode bought) asks the episode's access again when it is this one.
 */
class PaywallFlowCollector(
    private val viewModel: PaywallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value is Int) {
                @Suppress("UNCHECKED_CAST")
                (viewModel.stateContainer as StateHolder<PackageState>).reduce { it.copy(balance = value) }
            }
            else -> if (value == viewModel.episode.id) viewModel.ads.invoke()
        }
    }
}

/** The episode paywall's start (kind 0): loads the coin packages on sale, or shows the error. */
class PaywallStartTask(
    private val viewModel: PaywallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packages = runCatching { viewModel.coinsProvider.packages() }
        @Suppress("UNCHECKED_CAST")
        (viewModel.stateContainer as StateHolder<PackageState>).reduce {
            it.copy(isLoading = false, isError = packages.isFailure, packages = packages.getOrNull())
        }
    }
}

/**
 * The endless ads' callbacks to the episode paywall: kind 0 (dismissed) ends them and shows the
 * paywall, kind 1 (an ad watched to its end) asks the episode's access again.
 */
class PaywallCallback(private val viewModel: PaywallViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.setEndlessAdsActive(false) else viewModel.ads.invoke()
    }
}

/** The ad unlock's result for the episode paywall (kind 0): an unlocked episode is asked for again. */
class AdUnlockCallback(private val viewModel: PaywallViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (EpisodeAdResult) -> Unit {
    override fun invoke(result: EpisodeAdResult) {
        if (result.isUnlocked) viewModel.ads.invoke() else viewModel.billing.invoke()
    }
}

/**
 * The paywall's showing, for the app's event stream ([eventTracker]): the movie it is shown for
 * ([currentId]) and the job that lasts while it is shown.
 */
class PaywallSessionTracker(@JvmField val eventTracker: EventTracker) {
    @JvmField
    var currentId: Any? = null

    @JvmField
    var job: Any? = null

    /** When the current showing began (ms), 0 while none is shown. */
    @JvmField
    var shownAt: Long = 0L

    /** Ends the showing. */
    fun reset() {
        shownAt = 0L
    }
}

/** The job of one showing of the paywall (kind 28): it marks the start and lasts until cancelled. */
class PaywallSessionTask(
    private val tracker: PaywallSessionTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.shownAt = System.currentTimeMillis()
        awaitCancellation()
    }
}

/** Where the paywall's components are made: the app-wide and the player screen's graph. */
class FullAccessComponentFactory(@JvmField val dependencies: ComponentGraph)

class AdUnlockComponentFactory(@JvmField val dependencies: ComponentGraph)

class EndlessAdsComponentFactory(@JvmField val dependencies: ComponentGraph)

/** The logger and the app's event stream together, as the paywall's components report. */
class LoggerAdapter(@JvmField val logger: AnalyticsLogger, @JvmField val events: EventTracker)

/**
 * The paywall's endless ads: while [config] asks for it, rewarded ads of [adManager] (the test
 * unit while [debugFlags] ask for test ads) play instead of the paywall for [movie]. [onDismiss]
 * ends them, [onComplete] runs once an ad is watched; [retry] asks the episode's access again.
 */
class AdLoadViewModel(
    @JvmField val movie: SeriesInfo,
    @JvmField val config: EndlessAdConfig,
    @JvmField val retry: CallbackFunctionRef,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onComplete: () -> Unit,
    @JvmField val api: DemandApi,
    @JvmField val adManager: AdManager,
    @JvmField val debugFlags: DebugFlagStore,
    @JvmField val remoteConfig: RemoteConfigSource,
    @JvmField val analytics: AnalyticsTracker,
) : KeyedComponent<EndlessAdConfig>(config)

/**
 * The paywall's view models of the player screen's graph: each locked episode's
 * [PaywallViewModel], with the episode's callbacks from its [PaywallAccessComponent].
 */
class EpisodePaywallFactory(
    private val coins: Provider<PlayerState2>,
    private val activityHolder: Provider<ActivityHolder>,
    private val eventTracker: Provider<EventTracker>,
    private val reporter: Provider<EventReporter>,
    private val notifications: Provider<notifications.InAppNotificationRepository>,
    private val graph: ComponentGraph,
) : PaywallViewModelFactory {
    override fun create(
        series: SeriesInfo,
        episode: EpisodeInfo,
        paywall: Paywall,
        toggleLoading: ReceiverDispatcher,
        onError: ReflectedFunction,
        accessEpisode: CallbackFunctionRef,
        remoteConfig: RemoteConfigClient,
    ): PaywallViewModel {
        val events = eventTracker.get()
        return PaywallViewModel(
            series, episode, paywall, toggleLoading, onError, accessEpisode, remoteConfig, coins.get(), remoteConfig,
            activityHolder.get(), events, events, EpisodePaywallAnalytics(ReportingChannel(reporter.get())),
            notifications.get(), EpisodePaywallAnalytics(ReportingChannel(reporter.get())), PaywallSessionTracker(events),
            FullAccessComponentFactory(graph), AdUnlockComponentFactory(graph), EndlessAdsComponentFactory(graph),
        )
    }
}

/** Buys the paywall's episode with coins (its onContinue); a bought episode is asked for again. */
class PaywallContinue(private val viewModel: PaywallViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.scope.launch {
            val result = runCatching { viewModel.coinsProvider.purchase(viewModel.movieRef.id, viewModel.episode.id) }
            if (result.getOrNull()?.success != true) viewModel.billing.invoke()
        }
    }
}
