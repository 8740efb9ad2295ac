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
 * The notification operator's reset flow (kind 0): the notification stays shown for
 * [SHOWN_MILLIS], then Unit is emitted. It is TimedEmitCoroutine's variant 0, which waits for its
 * parent's delayMillis instead.
 */
class ResetBlock(
    @Suppress("unused") private val repository: DeviceInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = when (kind) {
        0 -> {
            Delays.delay(SHOWN_MILLIS)
            collector.emit(Unit)
        }
        else -> throw IllegalStateException("No reset block of kind $kind")
    }

    companion object {
        const val SHOWN_MILLIS = 3000L
    }
}

/** The details screen's movie id under the name the update filter reads. */
val MovieDetailsState.mediaId: String get() = movieId
