// Stand-in for ExoPlayer internals that TaskRunnable runs (renamed): analytics event sending, messages to player components, listener dispatch on the player's thread and the audio-session state kept per thread. The device side is the Player stand-in; these only pass things on.
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log

/** An analytics listener event of the merged lambda class: kind says which. */
class EventTask(@JvmField val kind: Int) : Player.ListenerEvent {
    /** The stand-in's listeners have no callback for these events (kind 12 a released session, 18 DRM keys removed). */
    override fun invoke(listener: Player.Listener) {}
}

/** Collects the player's analytics events and sends each to its listeners with the time it happened. */
class EventCollector {
    /** One event as sent: when, its flag and the event. */
    class SentEvent(@JvmField val eventTime: Long, @JvmField val flag: Int, @JvmField val event: EventTask)

    @JvmField val listeners = ArrayList<Player.Listener>()
    @JvmField val sent = ArrayList<SentEvent>()

    /** The time of the last event of each flag, for the listeners' onEvents. */
    @JvmField val eventTimes = android.util.SparseArray<TrackEntry>()

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, flag: Int, event: EventTask) {
        sent.add(SentEvent(eventTime, flag, event))
        for (listener in listeners) event.invoke(listener)
    }
}

/** Something that sends the player's analytics events through its collector. */
class PlayerEventSource(@JvmField val collector: EventCollector)

/** A listener set bound to the thread it was made on: events are told only on that thread. */
class ThreadBoundHandler(@JvmField val thread: Thread = Thread.currentThread()) {
    @JvmField val listeners = ArrayList<Player.Listener>()

    /** Tells every listener the event; flag -1 means no onEvents flag. */
    fun dispatch(flag: Int, event: Player.ListenerEvent) {
        for (listener in listeners) event.invoke(listener)
    }
}

/** A player component that takes messages (renderers, the audio sink). */
interface MessageTarget {
    fun handleMessage(type: Int, payload: Any?)
}

/** A failure while a player component handled a message. */
class PlaybackFailure(message: String?, cause: Throwable?) : Exception(message, cause)

/** A message for a player component, delivered once. */
class PendingMessage(@JvmField val target: MessageTarget, @JvmField val type: Int, @JvmField val payload: Any?) {
    @JvmField var processed = false
    @JvmField var delivered = false

    @Synchronized
    fun markProcessed(delivered: Boolean) {
        this.delivered = this.delivered or delivered
        processed = true
        (this as Object).notifyAll()
    }
}

/** Where failures the player can't pass on are logged and kept. */
object FailureHandlers {
    @JvmField val reported = ArrayList<Throwable>()

    @JvmStatic
    fun logErrorWithThrowable(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun report(error: Throwable) {
        synchronized(reported) { reported.add(error) }
    }
}

/** A value kept in two copies, one read on the playback thread and one on the app thread. */
class ThreadStateHolder(
    @JvmField val playbackHandler: Any,
    @JvmField val appHandler: Any,
    initial: Any?,
) {
    @JvmField var playbackValue: Any? = initial
    @JvmField var appValue: Any? = initial
}

/** Sets the playback thread's copy of a thread-state value (kind 0). */
class ValueUpdateTask(@JvmField val state: ThreadStateHolder, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        state.playbackValue = value
    }
}

/** The player's engine: its context, audio-session state and the messages it sends to its components. */
class PlaybackEngine(@JvmField val context: Context, @JvmField val sessionState: ThreadStateHolder) {
    /** The components that take messages, each with its track type. */
    @JvmField val components = ArrayList<Pair<Int, MessageTarget>>()

    /** Sends a message to every component of trackType. */
    fun sendMessage(trackType: Int, messageType: Int, payload: Any?) {
        for ((type, target) in components) if (type == trackType) target.handleMessage(messageType, payload)
    }
}

/** The media library's utilities as the merged code names them. */
object ArrayMathUtil {
    @JvmField val TAG = "Util"

    /** A field's key in a saved bundle: the field's number as text. */
    @JvmStatic
    fun create(field: Int): String = field.toString()

    /** The device's description: device, model, manufacturer, SDK level. */
    @JvmField val label = "${android.os.Build.DEVICE}, ${android.os.Build.MODEL}, ${android.os.Build.MANUFACTURER}, ${android.os.Build.VERSION.SDK_INT}"

    /** value * multiplier / divisor, computed without overflow and rounded as asked. */
    @JvmStatic
    fun scale(value: Long, multiplier: Long, divisor: Long, roundingMode: java.math.RoundingMode): Long =
        java.math.BigDecimal(java.math.BigInteger.valueOf(value).multiply(java.math.BigInteger.valueOf(multiplier)))
            .divide(java.math.BigDecimal.valueOf(divisor), 0, roundingMode).toLong()

    /**
     * The index of the last element of the sorted [array] below [value] (or equal to it when
     * [inclusive]; with several equal ones, the first of them); -1 when there is none, unless
     * [stayInBounds], which answers 0 then.
     */
    @JvmStatic
    fun binarySearchFloor(array: IntArray, value: Int, inclusive: Boolean, stayInBounds: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) {
            index = -(index + 2)
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) index++
        }
        return if (stayInBounds) maxOf(0, index) else index
    }
}
