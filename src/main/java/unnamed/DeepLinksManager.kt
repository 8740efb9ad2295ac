package unnamed

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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
    ) : this()

    private val pending = MutableStateFlow<Uri?>(null)

    /** The deep link not acted on yet, or null. */
    val deepLink: StateFlow<Uri?> = pending

    /** The same pending link, as the paywall collects it (a link back from the web checkout). */
    val state: StateFlow<Uri?> get() = deepLink

    /** Takes the link of intent, when it carries one. */
    fun init(intent: Intent) {
        val uri = intent.data ?: return
        pending.value = uri
    }

    /** Keeps a deep link that an attribution service resolved ([source], e.g. "af"), as an intent's. */
    fun record(value: String, source: String, mediaSource: String?, campaign: String?) {
        pending.value = Uri.parse(value)
    }

    /** The pending link, now taken: it is not given again. */
    fun consume(): Uri? {
        val uri = pending.value
        pending.value = null
        return uri
    }
}
