package unnamed

import android.content.Context
import giftdata.GiftsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlin.coroutines.Continuation

// The gifts screen's view model (HomeViewModel) and what it makes its five sections with: the
// section factories' graph (the binding that built each factory: its app component as `appGraph`,
// its view-model component as `viewModelGraph`), the sections' callbacks to the screen, and the
// sections as the screen renders them (GiftsState's PlayerTrackViewModel, ProgressViewModel,
// ScreenViewModel, GiftsComponent and PrimeTimeViewModel).

/** The app component that built a section factory. */
val SwitchingProvider.appGraph: ApiModule
    get() = component

/** The view-model component that built a section factory. */
val SwitchingProvider.viewModelGraph: ViewModelComponent
    get() = module

val ViewModelComponent.appGraph: ApiModule
    get() = apiModule

/** The analytics logger that the sections report to. */
fun ViewModelComponent.provideLogger(): AnalyticsLogger = apiModule.analyticsLoggerProvider.get() as AnalyticsLogger

/** The gifts kept at the backend. */
fun ViewModelComponent.provideRepository(): GiftsRepository = GiftsRepository(apiModule.createApiService())

/** The backend's API. */
fun ApiModule.provideService(): DemandApi = createApiService()

/** The debug flags (a debug build asks for test ads). */
fun ApiModule.provideSettings(): DebugFlagStore = debugFlagStoreProvider.get() as DebugFlagStore

/** The application's context. */
val ApiModule.contextModule: Context
    get() = appHolder.context

/** The activity in front, which shows the sections' ads and opens their links, and the ads' manager. */
class UserSession(@JvmField val holder: ActivityHolder, @JvmField val adManager: AdManager)

val ApiModule.userSessionProvider: LazyProvider<*>
    get() = LazyProvider { UserSession(activityHolderProvider.get() as ActivityHolder, adManagerProvider.get() as AdManager) }

/** The rewarded ads' loader. */
typealias RequestExecutor = AdManager

val ApiModule.requestExecutorProvider: LazyProvider<*>
    get() = adManagerProvider

/** The movies (the watching bonus is earned by watching them). */
typealias FeedSource = PageRepository

val ApiModule.feedSourceProvider: LazyProvider<*>
    get() = pageRepositoryProvider

/** The gifts' analytics and the tracker that reports their ad requests (VariantHolder's tracker pair). */
typealias CatalogSource = AnalyticsTracker

val ApiModule.catalogSourceProvider: LazyProvider<*>
    get() = LazyProvider { AnalyticsTracker(analyticsLoggerProvider.get() as AnalyticsLogger) }

val ApiModule.cacheStoreProvider: LazyProvider<*>
    get() = LazyProvider { as3(AnalyticsTracker(analyticsLoggerProvider.get() as AnalyticsLogger)) }

/** What maps the ads' answers. */
val ApiModule.resultMapperProvider: LazyProvider<*>
    get() = LazyProvider { ResultMapper() }

/** The prime-time ticket's store: the gifts at the backend. */
typealias OptionsStore = GiftsRepository

val ApiModule.optionsStoreProvider: LazyProvider<*>
    get() = LazyProvider { GiftsRepository(createApiService()) }

/** Each section's config, as the gift config gives it. */
typealias PlayerSectionData = CheckInConfig
typealias HomeSectionData = WatchingBonusConfig
typealias OptionsSectionData = PrimeTimeTicketConfig

/** A section's failure: the gifts screen shows its error dialog (modes as SectionStateCallback). */
typealias SectionEventCallback = StateUpdateAction

/**
 * The five sections' loading flags (0 ad button, 1 one-time gifts, 2 check-in, 3 prime time,
 * 4 watching bonus); the gifts screen shows loading while any is set.
 */
class LoadStateHolder(count: Int) {
    private val loading = BooleanArray(count)

    /** Sets [section]'s flag; returns whether any section is loading. */
    @Synchronized
    fun set(section: Int, value: Boolean): Boolean {
        loading[section] = value
        return loading.any { it }
    }

    @Synchronized
    fun any(): Boolean = loading.any { it }
}

/** A section tells the gifts screen that it is loading (true) or done. */
class SectionStateCallback(private val viewModel: HomeViewModel, private val section: Int) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        val any = viewModel.loadState.set(section, loading)
        // Mask 509 is 511 minus 2: only isLoading is replaced.
        viewModel.setState { GiftsState.copyDefault(this, false, any, null, null, null, null, null, null, false, 509) }
    }
}

/** The daily check-in's rewarded ads: the gifts, where the ads come from, and what maps their answers. */
class RichT(@JvmField val repository: GiftsRepository, @JvmField val ads: KeysNegotiated, @JvmField val mapper: ResultMapper)

/** Where the check-in's rewarded ads come from: the app's context, its ad loader and its debug flags (test ads). */
class KeysNegotiated(@JvmField val context: Context, @JvmField val adManager: AdManager, @JvmField val debugFlags: DebugFlagStore)

/** Reads the application's context from a context. */
object ZkFramedReader {
    @JvmStatic
    fun read(context: Context): Context = context.applicationContext ?: context
}

/** What the one-time gifts act with: the activity in front (links), the backend, and the analytics. */
class SessionHelper(@JvmField val session: UserSession, @JvmField val api: DemandApi, @JvmField val logger: AnalyticsLogger)

/** The rewarded-ad button (GiftsState.adButtonComponent): its ads come from the session's ad manager. */
@Suppress("UNUSED_PARAMETER")
fun ProfileSectionViewModel(
    setLoading: SectionStateCallback,
    onFailure: SectionEventCallback,
    onUpdated: NullaryFunctionReference,
    syncManager: SyncManager,
    session: UserSession,
    api: DemandApi,
    logger: AnalyticsLogger,
    clock: java.time.Clock,
): ScreenViewModel = GiftAdButton(setLoading, { onFailure.invoke() }, { onUpdated.invoke() }, api, session.adManager, logger)

/** The daily check-in (GiftsState.dailyCheckInComponent) with the check-in config. */
@Suppress("UNUSED_PARAMETER")
fun PlayerSectionViewModel(
    config: PlayerSectionData,
    setLoading: SectionStateCallback,
    onFailure: SectionEventCallback,
    onUpdated: NullaryFunctionReference,
    onReload: NullaryFunctionReference,
    syncManager: SyncManager,
    session: UserSession,
    api: DemandApi,
    logger: AnalyticsLogger,
    ads: RichT,
): PlayerTrackViewModel {
    val tracker = AnalyticsTracker(logger)
    return PlayerTrackViewModel(
        config, CheckInLoader(syncManager.api), MessageRouter(), setLoading,
        { onUpdated.invoke() }, { onFailure.invoke() }, api, ads.ads.adManager, ads.ads.debugFlags,
        { onReload.invoke() }, VariantHolder(tracker, as3(tracker)),
    )
}

/** The watching bonus (GiftsState.dailyWatchingBonusComponent), in a scope of its own. */
class WatchingBonusSection(
    setLoading: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    config: WatchingBonusConfig,
    api: DemandApi,
    onFailure: () -> Unit,
) : ProgressViewModel(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate), setLoading, onDismiss, config, api, onFailure), Component {
    override fun clear() {
        scope.cancel()
    }
}

@Suppress("UNUSED_PARAMETER")
fun HomeSectionViewModel(
    config: HomeSectionData,
    setLoading: SectionStateCallback,
    onFailure: SectionEventCallback,
    onUpdated: NullaryFunctionReference,
    onReload: NullaryFunctionReference,
    openPlayer: UnaryFunctionReference,
    openShorts: NullaryFunctionReference,
    syncManager: SyncManager,
    feed: FeedSource,
): WatchingBonusSection = WatchingBonusSection(setLoading, { onUpdated.invoke() }, config, syncManager.api, { onFailure.invoke() })

/**
 * The one-time gifts (GiftsState.oneTimeGiftsComponent): a claim, or a followed link, applies the
 * gift's activity at the backend; a claim shows its dialog, a failure the gifts screen's error
 * dialog; the gifts are then loaded again (after a claim, once its dialog is closed).
 */
class OneTimeGiftsComponent(
    gifts: List<OneTimeGift>,
    override val onClaim: (Boolean) -> Unit,
    override val onOpenFailed: () -> Unit,
    private val reloadGifts: () -> Unit,
    private val api: DemandApi,
    tracker: AnalyticsTracker,
    override val linkOpener: LinkOpener,
) : GiftsComponent, Component {
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    override val stateStore: StateHolder<GiftsComponentState> = StateHolder(GiftsComponentState(gifts, null, null))
    override val giftAnalytics: TrackerHolder = TrackerHolder(tracker)

    override suspend fun claim(gift: OneTimeGift) {
        stateStore.reduce { it.copy(claiming = gift) }
        try {
            api.applyGiftActivity(GiftActivityBody(gift.id))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            stateStore.reduce { it.copy(claiming = null) }
            onClaim(false)
            onOpenFailed()
            return
        }
        stateStore.reduce { it.copy(claiming = null, dialog = gift) }
        onClaim(false)
        // The gifts (and the coins) are loaded again once the claim's dialog is closed.
        stateStore.state.first { it.dialog == null }
        reloadGifts()
    }

    override suspend fun reportOpened(gift: OneTimeGift) {
        try {
            api.applyGiftActivity(GiftActivityBody(gift.id))
            reloadGifts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onOpenFailed()
        }
    }

    override fun clear() {
        scope.cancel()
    }
}

@Suppress("UNUSED_PARAMETER")
fun GiftsSectionViewModel(
    list: java.util.ArrayList<*>,
    setLoading: SectionStateCallback,
    onFailure: SectionEventCallback,
    onReload: NullaryFunctionReference,
    syncManager: SyncManager,
    repository: GiftsRepository,
    trackers: VariantHolder,
    session: SessionHelper,
    logger: AnalyticsLogger,
): OneTimeGiftsComponent = OneTimeGiftsComponent(
    list.mapNotNull { giftOf(it) }, setLoading, { onFailure.invoke() }, { onReload.invoke() }, session.api,
    trackers.primary as AnalyticsTracker, LinkOpener(session.session.holder),
)

/** A one-time gift as the gift config lists it (id, bonus, title, buttonText, url); null for an entry without an id. */
private fun giftOf(item: Any?): OneTimeGift? {
    val json = item as? JsonObject ?: return null
    val id = json["id"]?.jsonPrimitive?.content ?: return null
    fun text(key: String) = json[key]?.jsonPrimitive?.content ?: ""
    return OneTimeGift(id, json["bonus"]?.jsonPrimitive?.intOrNull ?: 0, text("title"), text("buttonText"), text("url"))
}

/** The prime-time ticket (GiftsState.primeTimeTicketComponent): it loads and takes the ticket itself. */
@Suppress("UNUSED_PARAMETER")
fun OptionsSectionViewModel(
    config: OptionsSectionData,
    setLoading: SectionStateCallback,
    onFailure: SectionEventCallback,
    onUpdated: NullaryFunctionReference,
    onReload: NullaryFunctionReference,
    syncManager: SyncManager,
    store: OptionsStore,
): PrimeTimeViewModel = PrimeTimeViewModel(store, onFailure = { onFailure.invoke() })

/**
 * The gifts screen's load (kind 0, started when none runs; kind 3, a reload): the gift config,
 * then the ad button and each section made from its part of it, and the coins; a failed load shows
 * the error.
 */
class HomeLaunchBlock(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // Mask 508 is 511 minus 3: only the two flags are replaced.
        vm.setState { GiftsState.copyDefault(this, false, true, null, null, null, null, null, null, false, 508) }
        val config = try {
            vm.giftsRepository.giftConfig()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (config == null) {
            vm.setState { GiftsState.copyDefault(this, true, vm.loadState.any(), null, null, null, null, null, null, false, 508) }
            return
        }
        HomeViewModel.initProfile(vm)
        config.header?.let { HomeViewModel.initPlayer(vm, it) }
        config.footer?.let { HomeViewModel.initHome(vm, it) }
        HomeViewModel.initGifts(vm, java.util.ArrayList(config.items ?: emptyList<Any?>()))
        config.extras?.let { HomeViewModel.initOptions(vm, it) }
        vm.setState { GiftsState.copyDefault(this, false, vm.loadState.any(), null, null, null, null, null, null, false, 508) }
        vm.onProfileUpdated()
    }
}
