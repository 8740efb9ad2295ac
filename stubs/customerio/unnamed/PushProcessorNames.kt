// Stand-in for the Customer.io push SDK's pieces that its message processor (PushMessageHandler) names: the processor's
// contract, the recent delivery ids, the parsed push payload, the loggers, the delivery tracking scheduler, the SDK's
// component holder with its tracking event bus, the delivery metric event, the click behavior and the resolve flags.
// The SDK's server can't be had: published events are kept in memory, in order.
package unnamed

import android.app.Application
import android.content.pm.PackageManager
import android.os.Parcel
import android.os.Parcelable
import androidx.work.WorkManager
import java.util.concurrent.LinkedBlockingDeque
import javax.inject.Provider

/** What the SDK does with a push: drops duplicates, opens a tapped one, reports one as delivered. */
interface PushProcessor {
    /** @return true if the delivery id is blank or was seen among the recent ones (the push is then ignored). */
    fun checkAndRecordDelivery(deliveryID: String): Boolean

    fun handleOpenedPush(activity: io.customer.messagingpush.activity.NotificationClickReceiverActivity, payload: PushPayload)

    fun trackDeliveredPush(deliveryId: String, deliveryToken: String)

    companion object
}

/** The delivery ids of the pushes seen most recently, newest first (the processor keeps at most 10). */
object DeliveryIdCache {
    @JvmField val recentIds = LinkedBlockingDeque<String>()
}

/** A push as the SDK parsed it: its deep link (if any), delivery id and delivery token; handed on in an intent. */
data class PushPayload(
    @JvmField val deepLink: String?,
    @JvmField val deliveryId: String,
    @JvmField val deliveryToken: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deepLink)
        dest.writeString(deliveryId)
        dest.writeString(deliveryToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushPayload> = object : Parcelable.Creator<PushPayload> {
            override fun createFromParcel(source: Parcel) =
                PushPayload(source.readString(), source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<PushPayload>(size)
        }
    }
}

/** The SDK's logger: a message under a tag, at debug or info level, written to its log sink. */
class CustomerIoLogger(@JvmField val sink: LogSink) {
    fun debug(message: String, tag: String?) = sink.log(LogLevel.DEBUG, message, tag, null)

    fun info(message: String, tag: String?) = sink.log(LogLevel.INFO, message, tag, null)
}

/** The push module's logging setup: the SDK logger it writes through. */
class RegistryLogger(@JvmField val logger: CustomerIoLogger) {
    /** A failure of the push module, logged as an error with the exception. */
    fun logError(error: Exception?) = logger.sink.log(LogLevel.ERROR, "Push error: " + error?.message, "Push", error)
}

/** The log sink for the push handoff (from the processor to the app or another app). */
class LogProvider(@JvmField val logger: LogSink)

/** The SDK's metrics capture, handed to the processor; the processor calls nothing on it. */
interface MetricsCaptor

/** How a delivery gets reported: by WorkManager when one can be had, else by the asynchronous tracker. */
class DeliveryTrackingScheduler(
    @JvmField val workManagerSource: Provider<WorkManager?>,
    @JvmField val asyncTracker: AsyncDeliveryTracker,
)

/** A push metric. */
enum class DeliveryMetric { Delivered, Opened, Converted }

/** A push metric event for one delivery, published on the tracking event bus. */
data class MetricEvent(@JvmField val metric: DeliveryMetric, @JvmField val deliveryId: String, @JvmField val deliveryToken: String)

/** The SDK's event bus: keeps each published event, in order (offering one to [queue] publishes it too). */
class EventBus {
    @JvmField val published: java.util.Queue<Any> = java.util.concurrent.ConcurrentLinkedQueue()

    val queue: java.util.Queue<Any> get() = published

    fun publish(event: Any) {
        published.add(event)
    }
}

/** The SDK's tracking component: the event bus that metric events go to. */
class TrackingComponent {
    @JvmField val eventBus = EventBus()
}

/** The SDK's Android component: the log sink of the SDK's own lines. */
class AndroidComponent {
    @JvmField val logger: LogSink = Logger3()

    companion object {
        @JvmStatic fun of(holder: CacheKeyHolder): AndroidComponent = holder.android
    }
}

/** The SDK's component holder (one per process): its components are made on first use. */
class CacheKeyHolder private constructor() {
    private var tracking: TrackingComponent? = null
    private var androidComponent: AndroidComponent? = null

    val android: AndroidComponent
        @Synchronized get() = androidComponent ?: AndroidComponent().also { androidComponent = it }

    @Synchronized
    fun trackingComponent(): TrackingComponent = tracking ?: TrackingComponent().also { tracking = it }

    /** Makes the components before a background task uses them. */
    fun ensureReady() {
        trackingComponent()
        android
    }

    @Volatile private var application: Application? = null
    private var appGraph: AppContextHolder? = null
    private var lifecycleTracker: ActivityLifecycleTracker? = null
    private val logConfig = LogConfig()

    /** Module factories by name (the app's first, then the SDK's own). */
    @JvmField val factories: java.util.concurrent.ConcurrentHashMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
    @JvmField val fallbackFactories: java.util.concurrent.ConcurrentHashMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    @Synchronized
    fun attach(application: Application) {
        // A graph made on another application is dropped: the next use makes it on this one.
        if (this.application !== application) appGraph = null
        this.application = application
    }

    fun getConfig(): LogConfig = logConfig

    @Synchronized
    fun activityLifecycleCallbacks(): ActivityLifecycleTracker =
        lifecycleTracker ?: ActivityLifecycleTracker().also { lifecycleTracker = it }

    /** The app's Android component graph, made once on the attached application. */
    @Synchronized
    fun getAppContext(): AppContextHolder = appGraph ?: run {
        val app = application ?: throw IllegalStateException("CustomerIO is not initialized with an application context")
        AppContextHolder(app).also { appGraph = it }
    }

    companion object {
        @JvmField val instance = CacheKeyHolder()
        @JvmField val INSTANCE: CacheKeyHolder = instance

        /** The SDK's modules by name, in the order they were added. */
        @JvmField val moduleRegistry: java.util.LinkedHashMap<String, Any?> = java.util.LinkedHashMap()
    }
}

/** What a push tap does to the activity stack. */
enum class PushClickBehavior { ACTIVITY_PREVENT_RESTART }

/** The resolve flags of an activity query (API 33+). */
object ResolveFlags {
    @JvmStatic fun defaultOnly(): PackageManager.ResolveInfoFlags =
        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
}
