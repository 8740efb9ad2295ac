/*
 * Holds the gifts screen's state as a GiftsState of nine fields and builds its five section view
 * models. Each section is wired back here through a state callback, an event callback and
 * references to methods such as onProfileUpdated, handleConfigReload and loadGifts. Each init
 * function takes one factory's graph, builds the section and registers it. It then writes the
 * section into its own state field with a compare-and-set retry loop, so a concurrent change to
 * another field is not overwritten. Loads start through reload, which keeps at most one tracked
 * job, or through launchReload, which always starts another; onProfileUpdated refreshes only the
 * coin balance.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import giftdata.GiftsRepository
import main.GiftsScrollListener
import tracking.AuthTracker
import java.time.Clock
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The state starts with every one of its nine fields false or null. The getters below unwrap four
 * nullable dependencies with !!. Reading giftsRepository, tracking or scrollTracker therefore
 * throws a NullPointerException if the matching constructor argument was null. The five section
 * factories only supply the graphs the init functions build sections from.
 */
class HomeViewModel(val repository: GiftsRepository?,
                    val dependencies: SyncManager,
                    val giftService: GiftsScrollListener?,
                    val navigator: AuthTracker?,
                    val profileComponent: PlayerSectionFactory,
                    val homeComponent: HomeSectionFactory,
                    val settingsComponent: ProfileSectionFactory,
                    val giftsComponent: GiftsSectionFactory,
                    val optionsComponent: OptionsSectionFactory)
    : StateViewModel<GiftsState>(GiftsState(false, false, null, null, null, null, null, null, false)) {

    val loadState = LoadStateHolder(5)
    /**
     * Its events flow is what the screen reads as events.
     */
    val uiStateHolder = StateFlowHolder2(5)
    /**
     * Holds the load started by startJobIfIdle; loads started by launchReload are never stored
     * here.
     */
    var job: CoroutineJob? = null

    fun markRefreshing() {
        // Replaces the first field with false and the second with true: mask 508 is 511 minus 1
        // and 2, so only those two bits are cleared.
        val flow = stateHolder.flow as StateCell
        // Retry until the new state wins the compare-and-set; the last argument marks the fields that keep their values.
        do {
            val value = flow.value
            val current = value as GiftsState
        } while (!flow.compareAndSet(value, GiftsState.copyDefault(current, false, true, null, null, null, null, null, null, false, 508)))
        // The refresh block is launched only after the compare-and-set has stored the new state,
        // so the flag is already set when it starts.
        CoroutineLauncher.launch(viewModelScope, null, null, RefreshBlock(this, null, 5), 3)
    }

    // What the gifts screen reads and calls (DirectBootUtils' gifts screen, LambdaDispatcher kind
    // 26), and the methods the sections call back by reference.

    /** The gifts kept at the backend. */
    val giftsRepository: GiftsRepository
        get() = repository!!

    /** The screen's analytics. */
    val tracking: AuthTracker
        get() = navigator!!

    /** The bus the gifts list tells the main screen its scroll direction on. */
    val scrollTracker: GiftsScrollListener
        get() = giftService!!

    /** One-off events for the screen. */
    @JvmField
    val events: kotlinx.coroutines.flow.Flow<Any?> = uiStateHolder.events

    /** Requests to leave the gifts screen: none (it is a tab of the main screen). */
    @JvmField
    val navigation: kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.emptyFlow()

    /** The screen was shown, or Retry: loads the gifts unless a load runs. */
    fun reload() = startJobIfIdle(this)

    /** The balance's read in flight; a newer read cancels it, so that an older answer can't overwrite a newer one. */
    private var profileRead: kotlinx.coroutines.Job? = null

    /** A section's claim may have changed the coins: reads the balance again. */
    fun onProfileUpdated() {
        // Cancelling first leaves at most one balance read started here running, and profileRead
        // always names the newest one.
        profileRead?.cancel()
        profileRead = viewModelScope.launch {
            // Any exception from getProfile is caught and turned into null, which leaves the
            // current balance as it was.
            val coins = runCatching { dependencies.api.getProfile().coins }.getOrNull()
            // Mask 383 is 511 minus 128: only coinsBalance is replaced.
            if (coins != null) setState { GiftsState.copyDefault(this, false, false, null, null, null, null, null, coins, false, 383) }
        }
    }

    /** A section's config changed (its timer ended): loads the gifts again. */
    fun handleConfigReload() = launchReload(this)

    /** The one-time gifts changed: loads the gifts again. */
    fun loadGifts() = launchReload(this)

    /**
     * Each init function builds one section, registers it and stores it in the state; the last two
     * functions start loads.
     */
    companion object {

        // The profile section is built from settingsComponent's graph, with both callbacks
        // numbered 0 and a reference that lets it trigger a balance reread. Mask 495 is 511 minus
        // 16, so only the fifth field, which receives newComponent, is replaced.
        @JvmStatic
        fun initProfile(xc: HomeViewModel) {
            val comp = xc.settingsComponent.graph
            val newComponent = ProfileSectionViewModel(
                SectionStateCallback(xc, 0),
                SectionEventCallback(xc, 0),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "onProfileUpdated", "onProfileUpdated()V", 0, 7),
                comp.appGraph.syncManagerProvider.get() as SyncManager,
                comp.appGraph.userSessionProvider.get() as UserSession,
                comp.appGraph.provideService(),
                comp.viewModelGraph.provideLogger(),
                Clock.systemUTC(),
            )
            // The section is registered before it is written into the state, so it is already
            // registered by the time the state holds it.
            xc.register(newComponent)
            val flow = xc.stateHolder.flow as StateCell
            // Retry until the new state wins the compare-and-set; the last argument marks the fields that keep their values.
            do {
                val value = flow.value
                val current = value as GiftsState
            } while (!flow.compareAndSet(value, GiftsState.copyDefault(current, false, false, null, null, newComponent, null, null, null, false, 495)))
        }

        // The player section gets va, callbacks numbered 2, and references to both
        // onProfileUpdated and handleConfigReload; it is built from profileComponent's graph.
        @JvmStatic
        fun initPlayer(xc: HomeViewModel, va: PlayerSectionData) {
            val comp = xc.profileComponent.graph
            val newComponent = PlayerSectionViewModel(
                va,
                SectionStateCallback(xc, 2),
                SectionEventCallback(xc, 2),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "onProfileUpdated", "onProfileUpdated()V", 0, 8),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "handleConfigReload", "handleConfigReload()V", 0, 9),
                comp.appGraph.syncManagerProvider.get() as SyncManager,
                comp.appGraph.userSessionProvider.get() as UserSession,
                comp.appGraph.provideService(),
                comp.viewModelGraph.provideLogger(),
                RichT(
                    comp.viewModelGraph.provideRepository(),
                    KeysNegotiated(
                        ZkFramedReader.read(comp.viewModelGraph.appGraph.contextModule.applicationContext),
                        comp.viewModelGraph.appGraph.requestExecutorProvider.get() as RequestExecutor,
                        comp.viewModelGraph.appGraph.provideSettings(),
                    ),
                    comp.viewModelGraph.appGraph.resultMapperProvider.get() as ResultMapper
                )
            )
            xc.register(newComponent)
            val flow = xc.stateHolder.flow as StateCell
            // Mask 507 is 511 minus 4, so only the third field takes newComponent; a failed
            // compare-and-set rereads the state and builds the copy again.
            do {
                val value = flow.value
                val current = value as GiftsState
            } while (!flow.compareAndSet(value, GiftsState.copyDefault(current, false, false, newComponent, null, null, null, null, null, false, 507)))
        }

        // The home section gets mb, callbacks numbered 4, the balance and config references, and
        // also references to openPlayer and openShorts.
        @JvmStatic
        fun initHome(xc: HomeViewModel, mb: HomeSectionData) {
            val comp = xc.homeComponent.graph
            val newComponent = HomeSectionViewModel(
                mb,
                SectionStateCallback(xc, 4),
                SectionEventCallback(xc, 4),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "onProfileUpdated", "onProfileUpdated()V", 0, 10),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "handleConfigReload", "handleConfigReload()V", 0, 11),
                UnaryFunctionReference(1, xc, HomeViewModel::class.java, "openPlayer", "openPlayer--bBlBpg(Ljava/lang/String;)V", 0, 23),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "openShorts", "openShorts()V", 0, 12),
                comp.appGraph.syncManagerProvider.get() as SyncManager,
                comp.appGraph.feedSourceProvider.get() as FeedSource
            )
            xc.register(newComponent)
            val flow = xc.stateHolder.flow as StateCell
            // Mask 503 is 511 minus 8, so only the fourth field takes newComponent.
            do {
                val value = flow.value
                val current = value as GiftsState
            } while (!flow.compareAndSet(value, GiftsState.copyDefault(current, false, false, null, newComponent, null, null, null, null, false, 503)))
        }

        // The gifts section gets the list as passed, callbacks numbered 1, and a reference to
        // loadGifts only.
        @JvmStatic
        fun initGifts(xc: HomeViewModel, list: ArrayList<*>) {
            val comp = xc.giftsComponent.graph
            val newComponent = GiftsSectionViewModel(
                list,
                SectionStateCallback(xc, 1),
                SectionEventCallback(xc, 1),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "loadGifts", "loadGifts()V", 0, 13),
                comp.appGraph.syncManagerProvider.get() as SyncManager,
                comp.viewModelGraph.provideRepository(),
                VariantHolder(
                    comp.viewModelGraph.appGraph.catalogSourceProvider.get() as CatalogSource,
                    comp.viewModelGraph.appGraph.cacheStoreProvider.get() as as3
                ),
                SessionHelper(
                    comp.viewModelGraph.appGraph.userSessionProvider.get() as UserSession,
                    comp.viewModelGraph.appGraph.provideService(),
                    comp.viewModelGraph.provideLogger()
                ),
                comp.viewModelGraph.provideLogger()
            )
            xc.register(newComponent)
            val flow = xc.stateHolder.flow as StateCell
            // Mask 479 is 511 minus 32, so only the sixth field takes newComponent.
            do {
                val value = flow.value
                val current = value as GiftsState
            } while (!flow.compareAndSet(value, GiftsState.copyDefault(current, false, false, null, null, null, newComponent, null, null, false, 479)))
        }

        // The options section gets bb, callbacks numbered 3, and references to onProfileUpdated
        // and handleConfigReload. Across the five sections the callback numbers are 0 to 4, each
        // used once.
        @JvmStatic
        fun initOptions(xc: HomeViewModel, bb: OptionsSectionData) {
            val comp = xc.optionsComponent.graph
            val newComponent = OptionsSectionViewModel(
                bb,
                SectionStateCallback(xc, 3),
                SectionEventCallback(xc, 3),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "onProfileUpdated", "onProfileUpdated()V", 0, 14),
                NullaryFunctionReference(0, xc, HomeViewModel::class.java, "handleConfigReload", "handleConfigReload()V", 0, 15),
                comp.appGraph.syncManagerProvider.get() as SyncManager,
                comp.appGraph.optionsStoreProvider.get() as OptionsStore
            )
            xc.register(newComponent)
            val flow = xc.stateHolder.flow as StateCell
            // Mask 447 is 511 minus 64, so only the seventh field takes newComponent.
            do {
                val value = flow.value
                val current = value as GiftsState
            } while (!flow.compareAndSet(value, GiftsState.copyDefault(current, false, false, null, null, null, null, newComponent, null, false, 447)))
        }

        // reload goes through here. A load starts only when no job was stored or the stored one is
        // no longer active, so calls made while a load runs do nothing.
        @JvmStatic
        fun startJobIfIdle(xc: HomeViewModel) {
            val activeJob: JobState? = xc.job
            if (activeJob == null || !activeJob.isActive) {
                xc.job = CoroutineLauncher.launch(xc.viewModelScope, null, null, HomeLaunchBlock(xc, null, 0), 3)
            }
        }

        // handleConfigReload and loadGifts call this. It always starts a load and does not store
        // it in job, so it can overlap a running load and startJobIfIdle does not see it.
        @JvmStatic
        fun launchReload(xc: HomeViewModel) {
            CoroutineLauncher.launch(xc.viewModelScope, null, null, HomeLaunchBlock(xc, null, 3), 3)
        }
    }
}
