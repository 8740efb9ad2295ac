// Stand-in for the Customer.io push SDK's messaging components on the attached application: the store of deliveries
// not yet reported, the message processor (the app's PushMessageHandler) that the SDK's messaging service and
// notification-tap activity hand each push to, and its delivery-tracking scheduler (WorkManager, else the async tracker,
// whose API only records what it is sent).
package unnamed

import android.content.Context
import androidx.work.WorkManager
import javax.inject.Provider

class PushComponents(@JvmField val context: Context) {
    @JvmField val logger: LogSink = CacheKeyHolder.instance.android.logger

    @JvmField val pendingStore = PendingDeliveryStore(context, SnapshotEntry.serializer(), logger)

    @JvmField val processor: PushProcessor = PushMessageHandler(
        CacheKeyHolder.instance.pushLogger(),
        object : MetricsCaptor {},
        LogProvider(logger),
        DeliveryTrackingScheduler(Provider { WorkManager.getInstance(context) }, AsyncDeliveryTracker(RecordingDeliveryApi(), pendingStore)),
        pendingStore,
    )
}

private object PushComponentsState {
    var current: PushComponents? = null
}

/** The messaging components on the SDK's application context, made once per application. */
fun CacheKeyHolder.pushComponents(): PushComponents = synchronized(PushComponentsState) {
    val context = components().context()
    PushComponentsState.current?.takeIf { it.context === context }
        ?: PushComponents(context).also { PushComponentsState.current = it }
}
