package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** An in-app notification, as the notification flow's operator shows it. */
typealias Message = notifications.InAppNotification

/** The remote-config split test that a flag names. */
typealias FeatureFlag = SplitTest

/** An update of a page's item (a movie), by the media id it is for. */
typealias MediaUpdate = PageUpdate

val PageUpdate.mediaId: String get() = itemId

/** A screen's model whose state is an opened episode; [mediaId] is its movie's id. */
typealias MediaScreenModel = KeyedComponent<*>

fun KeyedComponent<*>.mediaId(): String = (state as EpisodeOpenState).movie.id

/** Decides which player events a player screen takes. */
fun interface PlayerContext {
    fun accepts(event: PlayerEvent): Boolean
}

/** A change and what it carries to the sink that hears of it. */
class ChangeEvent(@JvmField val payload: Any?)

/** Where changes' payloads are sent (a channel). */
typealias EventSink = kotlinx.coroutines.channels.SendChannel<Any?>

/** An event for a screen's handler, and what the handler works in. */
interface HandlerEvent

interface HandlerContext

fun interface EventHandler {
    suspend fun handle(context: HandlerContext, event: HandlerEvent)
}

/** The operators' states under the names their flows cast them to. */
typealias ValueTransform = VariantHolder

typealias ValueFilter = PressMapper

typealias ValueAction = MediaScreenModel

typealias ValueSink = CounterHolder

/**
 * The notification operator's reset flow (kind 0): the notification stays shown for the
 * repository's delayMillis, then Unit is emitted, as TimedEmitCoroutine's variant 0 does.
 */
class ResetBlock(
    private val repository: DeviceInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = when (kind) {
        0 -> {
            Delays.delay(repository.delayMillis)
            collector.emit(Unit)
        }
        else -> throw IllegalStateException("No reset block of kind $kind")
    }
}

/** The details screen's movie id under the name the update filter reads. */
val MovieDetailsState.mediaId: String get() = movieId
