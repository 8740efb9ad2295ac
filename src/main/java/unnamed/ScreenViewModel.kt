package unnamed

import base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The graph's navigation controller, as the screens take it. */
typealias cx = SettingsViewModel

/** What a screen calls on its host when it is left. */
typealias bx = Function0<Any?>

/** The bound method references that the screens build. */
typealias u = ReflectedFunction

/**
 * The state of AdUtils' view-model screen: loading, and the error that failed it; as the gifts
 * screen's ad button, also the ad offer it shows ([ad], a [WatchNextAd]).
 */
data class ScreenState(val isLoading: Boolean = false, @JvmField val error: Throwable? = null, @JvmField val ad: AdState? = null) {
    companion object {
        /**
         * The copy as Java callers make it (ScreenActionHandler kinds 0 and 1, the press and the
         * error's dismissal): each bit of [mask] keeps that field of [state] (1 isLoading, 2 ad);
         * the error, which every such copy drops, is cleared.
         */
        @JvmStatic
        fun copy(state: ScreenState, isLoading: Boolean?, ad: AdState?, mask: Int): ScreenState =
            ScreenState(if (mask and 1 != 0) state.isLoading else isLoading!!, null, if (mask and 2 != 0) state.ad else ad)
    }
}

typealias ScreenUiState = ScreenState

/** What the user does on that screen: leave it, or dismiss its error. */
enum class ScreenAction { Back, DismissError }

/**
 * The view model of AdUtils.screenWithViewModel, also the gifts screen's rewarded-ad button
 * (GiftsState.adButtonComponent, [GiftAdButton]): [setLoading] tells its host about loading,
 * [request] is the work that a press starts (ScreenActionCoroutine), whose failure shows as the
 * state's error.
 */
open class ScreenViewModel @JvmOverloads constructor(
    @JvmField val setLoading: (Boolean) -> Unit = {},
) : BaseViewModel<ScreenUiState>(ScreenUiState()), Component {
    /** The work that a press starts: none for AdUtils' screen. */
    open suspend fun request() {}

    /** The state holder, as the screen reads it. */
    val store get() = stateHolder

    @JvmField
    val scope: CoroutineScope = viewModelScope

    fun dismissError() = setState { copy(error = null) }

    /** As a part of the gifts screen: its owner dropped it, so its work stops. */
    override fun clear() = cancelJobs()
}

/**
 * The ad button's work: runs the view model's request; its failure is kept as the error and ends
 * the loading (a started ad ends it through its own callbacks).
 */
class ScreenActionCoroutine(
    private val viewModel: ScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.request()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.setState { copy(error = e) }
            viewModel.setLoading(false)
        }
    }
}

/**
 * The gifts screen's rewarded-ad button: loads the ad offer ([WatchNextAd]: the coins an ad pays,
 * the ads watched and their limit); a press shows a rewarded ad of [adManager] (the test unit while
 * the debug flags ask for test ads) for the gift-coin target, whose events go to AppCallbackHub;
 * a watched ad's token claims its coins ([claim]), the offer is replaced by the backend's answer and
 * [onUpdated] reads the coins again. A failed load or ad calls [onFinished] (the gifts screen's
 * error dialog).
 */
class GiftAdButton(
    setLoading: (Boolean) -> Unit,
    @JvmField val onFinished: () -> Unit,
    private val onUpdated: () -> Unit,
    private val api: DemandApi,
    private val adManager: AdManager,
    logger: AnalyticsLogger,
) : ScreenViewModel(setLoading) {
    @JvmField
    val trackerRef = TrackerRef(GiftAdAnalytics(logger))

    /** AppCallbackHub's name for [setLoading]. */
    val onLoadingChanged: (Boolean) -> Unit
        get() = setLoading

    init {
        setLoading(true)
        scope.launch {
            try {
                reload()
            } finally {
                setLoading(false)
            }
        }
    }

    override suspend fun request() {
        val unitId = if (adManager.config.debugFlags.isDebugEnabled()) "ca-app-pub-3940256099942544/5224354917" else "YOUR_REWARDED_AD_UNIT_ID_1"
        adManager.fetchAd(unitId, GiftCoin, AppCallbackHub(this))
    }

    /** Claims the coins that the ad with [adToken] earned. */
    suspend fun claim(adToken: String) {
        offer(api.watchGiftAdCoin(mapOf("ad_token" to adToken)))
        onUpdated()
    }

    /** Shows [ad]; while it asks the next ad to wait, the offer is loaded again when the wait ends. */
    private fun offer(ad: AdGiftConfig) {
        setState { copy(ad = ad) }
        val endsAt = ad.adDelayEndAt ?: return
        scope.launch {
            kotlinx.coroutines.delay(maxOf(0L, java.time.Duration.between(java.time.Instant.now(), endsAt).toMillis()))
            reload()
        }
    }

    /** Loads the offer; a failed load ends the button. */
    private suspend fun reload() {
        try {
            offer(api.getAdGiftConfig())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            onFinished()
        }
    }
}
