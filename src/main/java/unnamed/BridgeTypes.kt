package unnamed

import kotlinx.coroutines.CoroutineScope

/** Hears a pager's pages: one selected, its scroll state, and its scroll position (page and offset within it). */
interface PageChangeListener {
    fun onSelected(index: Int)

    fun onStateChanged(state: Int)

    fun onScrolled(index: Int, offset: Float)
}

/** Gives the value stored under a key, or null. */
interface KeyedValueSource {
    fun lookup(key: String): Any?
}

/** A result handed back to whoever asked for it (an activity's result, for one). */
typealias ActivityResultHandler = androidx.activity.result.ActivityResultCallback<Any?>

/** A map that, given a positive [maxEntries], drops its eldest entry once it holds more. */
class BoundedCache(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean, private val maxEntries: Int) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean =
        maxEntries > 0 && size > maxEntries
}

/** A strategy chosen by its number. */
class Strategy(@JvmField val value: Int)

/** One registry that its users share. */
class SharedRegistry

/** A change to keep in step: its key and value. */
data class SyncItem(@JvmField val key: String, @JvmField val value: String)

/** What a sync repository knows: the signed-in session, or null. */
class SyncState(@JvmField val session: Any?)

/** Sends changes to the server while signed in, or keeps them on the device. */
interface SyncRepository {
    fun currentState(): SyncState

    suspend fun pushRemote(item: SyncItem): Result<Unit>

    suspend fun saveLocal(item: SyncItem): Result<Unit>

    suspend fun refresh()
}

/**
 * After a watched check-in ad ([adId]): reports it, takes the check-in config the backend gives
 * back, tells the host (onReset: the balance changed), and ends the loading; a failed report tells [viewModel]'s onFailure.
 */
class CheckInAdTask(
    private val viewModel: PlayerTrackViewModel,
    private val adId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val config = viewModel.api.reportGiftAdCheckinWatched(mapOf("ad_token" to adId))
            viewModel.stateHolder.reduce { PlayerTrackViewModel.withConfig(it, config) }
            viewModel.onReset()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.onFailure()
        } finally {
            viewModel.setLoading(false)
        }
    }
}

/** Values kept under string keys; reading a missing key gives the default asked for. */
class StoredValues {
    @JvmField
    val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun read(key: String, default: Any?): Any? = values[key] ?: default
}
