// Stand-in for the Google Mobile Ads (next-gen) SDK's internal preloader: keeps a buffer of loaded ads per
// preload ID (qg2) and hands one out when polled (af2, bf2), loading another in its place.
package ads_mobile_sdk

import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import kotlinx.coroutines.CoroutineScope

class qg2(private val graph: fb0) {
    private val configurations = HashMap<Pair<dr2, String>, PreloadConfiguration>()
    private val buffers = HashMap<Pair<dr2, String>, ArrayDeque<le1>>()

    /** Starts preloading for [preloadId]; false when it is already preloading. */
    @Synchronized
    fun start(format: dr2, preloadId: String, configuration: PreloadConfiguration): Boolean {
        val key = format to preloadId
        if (configurations.containsKey(key)) return false
        configurations[key] = configuration
        fill(key)
        return true
    }

    @Synchronized
    fun poll(format: dr2, preloadId: String): le1? {
        val key = format to preloadId
        val ad = buffers[key]?.removeFirstOrNull() ?: return null
        fill(key)
        return ad
    }

    private fun fill(key: Pair<dr2, String>) {
        val configuration = configurations[key] ?: return
        val buffer = buffers.getOrPut(key) { ArrayDeque() }
        while (buffer.size < configuration.bufferSize) {
            buffer.addLast(um2(graph, configuration.request, key.first).a().getOrNull() ?: return)
        }
    }
}

/** Polls a preloaded rewarded ad. */
class af2(private val preloads: qg2, private val preloadId: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = preloads.poll(dr2.REWARDED, preloadId)
}

/** Polls a preloaded rewarded interstitial ad. */
class bf2(private val preloads: qg2, private val preloadId: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = preloads.poll(dr2.REWARDED_INTERSTITIAL, preloadId)
}
