// Stand-in for the Customer.io push SDK: the background work that reports a push as delivered. Nothing is sent:
// each delivery (its ID and token) is recorded, and its entry leaves the SDK's store of deliveries not yet reported.
package io.customer.messagingpush.processor

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.CacheKeyHolder
import unnamed.pushComponents

class PushDeliveryMetricsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val deliveryId = inputData.getString("delivery-id") ?: return Result.failure()
        val deliveryToken = inputData.getString("delivery-token") ?: return Result.failure()
        synchronized(delivered) { delivered.add(deliveryId to deliveryToken) }
        CacheKeyHolder.instance.pushComponents().pendingStore.removeByMessageId(deliveryId)
        return Result.success()
    }

    companion object {
        /** The deliveries reported so far, as (delivery ID, delivery token). */
        @JvmStatic
        val delivered = ArrayList<Pair<String, String>>()
    }
}
