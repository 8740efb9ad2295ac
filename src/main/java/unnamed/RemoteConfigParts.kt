package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

/** The remote-config client's context (enabled, attributes, forced variations, tracking callback). */
typealias ConfigContext = GBContext

/** The remote-config client's network client. */
typealias ConfigNetworkClient = d63

/** How the remote-config client is set up before it is built. */
class RemoteConfigSettings {
    var networkClient: ConfigNetworkClient? = null
    var forcedVariations: Map<String, Any>? = null
    var enabled: Boolean = false
    var active: Boolean = false
}

/** A split test's remote value, as the feature data reports it. */
data class FeatureEntry(val key: String, val value: JsonPrimitive)

/** The split tests that this build knows (sent as the "known_split_tests" attribute), by feature key. */
enum class SplitTest(val key: String) {
    AD_BANNER_GIFTS("ad_banner_gifts"),
}

/**
 * Builds the remote-config client ([FeatureRepository]) from [settings] and [context] and hands it
 * to [callback], which hears when the first refresh has ended.
 */
class FeatureClientBuilder(settings: RemoteConfigSettings, context: ConfigContext, callback: ConfigInitCallback) {
    init {
        val client = FeatureRepository(context, g63(), callback, settings.networkClient ?: ConfigNetworkClient(), true)
        callback.attach(client)
    }
}

/**
 * Hears the remote-config client's first refresh (refreshed or not) and then resumes [continuation]
 * with the client, once it has the client too; the device's forced flags ([debugFlags], feature key
 * to value) are applied over the client's features first.
 */
class ConfigInitCallback(
    @JvmField val repository: RemoteConfigRepository,
    private val debugFlags: Map<String, *>?,
    private val continuation: CancellableContinuation<FeatureRepository?>,
) : (Any?, Any?) -> Unit {
    @Volatile
    private var client: FeatureRepository? = null

    @Volatile
    private var refreshEnded = false

    private val resumed = AtomicBoolean(false)

    fun attach(client: FeatureRepository) {
        this.client = client
        resumeIfReady()
    }

    override fun invoke(refreshed: Any?, error: Any?) {
        refreshEnded = true
        resumeIfReady()
    }

    private fun resumeIfReady() {
        val client = client ?: return
        if (!refreshEnded || !resumed.compareAndSet(false, true)) return
        val flags = debugFlags
        if (!flags.isNullOrEmpty()) {
            val features = LinkedHashMap<String, Any?>(client.config.cache)
            for ((key, value) in flags) {
                features[key] = DirectBootUtils.toJsonSchema(SerializableGBFeature(forcedValue(value.toString()), null))
            }
            client.setFeatures(features, false)
        }
        if (continuation.isActive) continuation.resume(client)
    }

    private fun forcedValue(text: String): JsonPrimitive {
        val raw = JsonPrimitive(text)
        raw.booleanOrNull?.let { return JsonPrimitive(it) }
        raw.doubleOrNull?.let { return JsonPrimitive(it) }
        return raw
    }
}
