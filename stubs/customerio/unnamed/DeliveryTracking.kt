// Stand-in for the Customer.io push SDK's asynchronous delivery tracker (used when no work manager can report a delivery): it reports the delivery through the tracking API, then drops the pending entry. The SDK's server can't be had: the API here keeps each reported status in memory.
package unnamed

import kotlin.coroutines.Continuation

/** The tracker: the API it reports through and the store of deliveries not yet reported. */
class AsyncDeliveryTracker(@JvmField val api: DeliveryApi, @JvmField val pendingStore: PendingDeliveryStore)

typealias DeliveryReporter = AsyncDeliveryTracker

/** A pending delivery, as the tracker reads the store's entries. */
typealias PendingItem = SnapshotEntry

/** The SDK's tracking API: reports a push's status (event) by its delivery token and id. */
interface DeliveryApi {
    /** Unit once reported, or an OperationFailure, or COROUTINE_SUSPENDED (the caller's continuation last). */
    fun updateStatus(deliveryToken: String, event: String, deliveryId: String, continuation: Continuation<*>): Any?
}

/** The API's replacement: keeps every status reported, in order. */
class RecordingDeliveryApi : DeliveryApi {
    /** (delivery token, event, delivery id) of each report. */
    val reported: MutableList<Triple<String, String, String>> = java.util.Collections.synchronizedList(ArrayList())

    override fun updateStatus(deliveryToken: String, event: String, deliveryId: String, continuation: Continuation<*>): Any? {
        reported.add(Triple(deliveryToken, event, deliveryId))
        return Unit
    }
}
