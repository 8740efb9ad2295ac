package unnamed

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The deep link that opened the app or reached it later (the activity hands over each intent),
 * kept until the app screen has acted on it.
 */
class DeepLinksManager() {
    /** The graph's form (binding 18): what the deep links are made and resolved with. */
    constructor(
        application: android.app.Application,
        requestSettings: kotlin.jvm.internal.Ref.ObjectRef<*>,
        shareLinkCreator: ShareLinkCreator,
        cacheSync: CacheSync,
        logger: FlexibleWrapper,
        retryCounter: RetryCounter,
        scope: kotlinx.coroutines.CoroutineScope,
    ) : this() {
        this.logger = logger
    }

    /** What the parser logs through (its primary, the app's log). */
    private var logger: FlexibleWrapper? = null

    private val pending = MutableStateFlow<Uri?>(null)

    /** The deep link not acted on yet, or null. */
    val deepLink: StateFlow<Uri?> = pending

    private val records = MutableSharedFlow<DeepLinkRecord>(replay = 1)

    /**
     * The deep links recorded from the attribution service, latest first to a new collector: the
     * paywall collects them (a link back from the web checkout makes it check the subscription).
     */
    val state: SharedFlow<DeepLinkRecord> = records.asSharedFlow()

    /** Takes the link of intent, when it carries one. */
    fun init(intent: Intent) {
        val uri = intent.data ?: return
        pending.value = uri
    }

    /**
     * Keeps a deep link that an attribution service resolved ([source], e.g. "af"), as an intent's,
     * and tells the collectors of [state].
     */
    fun record(value: String, source: String, mediaSource: String?, campaign: String?) {
        pending.value = Uri.parse(value)
        records.tryEmit(DeepLinkRecord(value, source, mediaSource, campaign))
    }

    /** [uri] as the app's deep-link parser reads it (where it leads, its sign-in override), or null when it leads nowhere. */
    fun parse(uri: Uri): DeepLink? = AppCallbackHub(HelperBundle(logger?.primary, null)).parseDeepLink(uri)

    /** The pending link, now taken: it is not given again. */
    fun consume(): Uri? {
        val uri = pending.value
        pending.value = null
        return uri
    }
}

/** A recorded deep link: its value ([key]), source tag, media source and campaign. */
data class DeepLinkRecord(
    override val key: String,
    @JvmField val source: String,
    @JvmField val mediaSource: String?,
    @JvmField val campaign: String?,
) : ModelStateHolder

/** Opens a parsed deep link's destination over the main screen. */
object DeepLinkNavigation {
    @JvmStatic
    fun open(navController: androidx.navigation.NavController, link: DeepLink) {
        when (val destination = link.destination) {
            is MovieDestination -> MovieNavigation.openMovie(navController, destination.movieId)
            is MovieWatchDestination -> ExtractorUtil.navigateToPlayer(navController, destination.movieId)
            SettingsDestination -> navController.navigate("settings")
            SubscriptionDestination -> navController.navigate("subscription_route")
            // Home is the main screen, already open; the catalog and profile are main's tabs, which
            // the main screen keeps to itself.
            HomeDestination, CatalogDestination, ProfileDestination -> Unit
        }
    }
}
