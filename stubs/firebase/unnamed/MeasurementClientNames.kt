// Stand-in for Google Analytics for Firebase's measurement client (renamed), as AnalyticsTask names
// it: the client that runs its tasks against the measurement service (a Play services module that
// this host does not have, so the client's service stays unset), the task base, the batch upload
// source and callback, and Play services' wrapper of an object handed to the service.
package unnamed

import android.os.Bundle

/** What the measurement service does for the client's tasks. */
interface MeasurementService {
    fun setConditionalUserProperty(property: Bundle?, timestamp: Long)

    fun retrieveAndUploadBatches(callback: BatchUploadCallback)

    fun logHealthData(level: Int, message: String?, first: ObjectWrapper?, second: ObjectWrapper?, third: ObjectWrapper?)

    fun setEventInterceptor(interceptor: EventHandlerStub?)
}

/** The measurement client: its service once one is loaded (none on this host). */
class MeasurementClient {
    @JvmField @Volatile var service: MeasurementService? = null
}

/** A task of the client, stamped with the time it was made; reportErrors says whether its failure is logged. */
abstract class MeasurementTask(@JvmField val client: MeasurementClient, @JvmField val reportErrors: Boolean) : Runnable {
    @JvmField val timestamp: Long = System.currentTimeMillis()
}

/** Where an upload's batches are handed back to. */
interface BatchSource

/** Hands the batches the service uploaded back to the task's source. */
class BatchUploadCallback(@JvmField val task: MeasurementTask, @JvmField val source: BatchSource)

/** An object handed to a Play services module, wrapped. */
class ObjectWrapper(@JvmField val value: Any?)
