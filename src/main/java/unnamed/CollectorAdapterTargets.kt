package unnamed

import android.app.Application
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex

// What CollectorAdapter's kinds hand their values to.

/** Payments waiting to be handled; a flush (CollectorAdapter kind 8) takes them out under [lock] and hands each to [process]. */
class PaymentManager(private val process: suspend (Any?) -> Unit) {
    @JvmField val lock = Mutex()

    @JvmField val pending: MutableList<Any?> = ArrayList()

    companion object {
        @JvmStatic
        suspend fun processPending(manager: PaymentManager, items: List<Any?>) {
            for (item in items) {
                manager.process(item)
            }
        }
    }
}

/** The event that the paying user is known: its id. */
class PaymentEvent(@JvmField val id: String)

/** An event the app tracks. */
interface TrackedEvent

/** Hands tracked events on. */
fun interface TrackedEventDispatcher {
    fun dispatch(event: TrackedEvent)
}

/** A pipeline of tracked events: each one collected goes to its [dispatcher] (CollectorAdapter kind 3). */
class TrackedEventPipeline(@JvmField val dispatcher: TrackedEventDispatcher)

/** A float that composables read ([state]); CollectorAdapter kind 7 sets it to each font size it follows. */
class FloatValueHolder(initial: Float) {
    @JvmField val state = FloatState(initial)
}

/** Sets the float state's value. */
fun FloatState.update(value: Float) = setFloatValue(value)

/** A screen's option state: the option picked, or null. */
data class OptionState(val selectedOption: Any? = null)

/** A screen's options: once it is shown, the default is picked if nothing is (CollectorAdapter kind 10). */
class StateCollectorHolder(@JvmField val defaultOption: Any?, private val onSelect: (Any?) -> Unit) {
    @JvmField val stateStore = mvi.StateStore(OptionState())

    val state: Any? get() = stateStore.flow.value

    /** Tells the screen's owner that [option] is picked. */
    fun select(option: Any?) = onSelect(option)
}

/** When the foreground time started (elapsed realtime), -1 while not running. */
class TimestampHolder {
    @JvmField val startTime = AtomicLong(-1L)
}

/** Times the app in the foreground: CollectorAdapter kind 11 starts it, [stop] adds the run to [totalMillis]. */
class ForegroundTimer {
    @JvmField val clock = TimestampHolder()

    @JvmField val totalMillis = AtomicLong()

    fun stop() {
        val start = clock.startTime.getAndSet(-1L)
        if (start != -1L) {
            totalMillis.addAndGet(SystemClock.elapsedRealtime() - start)
        }
    }
}

/** The application, as the Customer.io side holds it. */
class ApplicationHolder(@JvmField val application: Application)

/** Customer.io's side of the app: identifies the user with the device's timezone and language (CollectorAdapter kind 9). */
class CustomerIoTracker(@JvmField val appHolder: ApplicationHolder)

/** A string attribute value. */
class JsonString(@JvmField val value: String) {
    override fun toString() = value
}

/** A session's context: the attributes it carries. */
class SessionAttributeContext {
    @Volatile @JvmField var attributes: Map<String, Any?> = emptyMap()
}

/** A running session. */
class AttributedSession {
    @JvmField val context = SessionAttributeContext()
}

/** The attributes given to the user's sessions (the user id among them) and the running session, if any. */
class SessionAttributes {
    @JvmField val attributes: MutableMap<String, Any?> = ConcurrentHashMap()

    @Volatile @JvmField var session: AttributedSession? = null
}

/** A pending action as CollectorAdapter kind 12 names it. */
typealias PendingActionImpl = PendingAction
