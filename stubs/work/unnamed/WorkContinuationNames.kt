// Stand-in for WorkManager's configuration, continuation and request models, its Room DAOs and the precondition failure, under the names the enqueue checks use.
package unnamed

import androidx.work.impl.WorkDatabase_Impl

typealias RoomQuery = SqlQuery
typealias RoomDb = WorkDatabase_Impl

/** WorkManager's configuration: how many workers with content URI triggers may be enqueued at once. */
class WorkConfiguration(@JvmField val contentUriTriggerWorkersLimit: Int = 8)

/** A work request's constraints: the content URIs whose changes trigger it. */
class WorkConstraints(@JvmField val contentUriTriggers: Set<Any?> = emptySet()) {
    @JvmField var networkRequest: NetworkRequestSpec = NetworkRequestSpec.DEFAULT
    /** The network type required (1: none; 2: a connected network). */
    @JvmField var networkType: Int = 1
    @JvmField var requiresCharging = false
    @JvmField var requiresDeviceIdle = false
    @JvmField var requiresBatteryNotLow = false
    @JvmField var requiresStorageNotLow = false
    @JvmField var contentTriggerUpdateDelayMillis = -1L
    @JvmField var contentTriggerMaxDelayMillis = -1L

    /** Every constraint, as a request builder sets them. */
    constructor(
        networkRequest: NetworkRequestSpec, networkType: Int, requiresCharging: Boolean, requiresDeviceIdle: Boolean,
        requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, contentTriggerUpdateDelayMillis: Long,
        contentTriggerMaxDelayMillis: Long, contentUriTriggers: Set<Any?>,
    ) : this(contentUriTriggers) {
        this.networkRequest = networkRequest
        this.networkType = networkType
        this.requiresCharging = requiresCharging
        this.requiresDeviceIdle = requiresDeviceIdle
        this.requiresBatteryNotLow = requiresBatteryNotLow
        this.requiresStorageNotLow = requiresStorageNotLow
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis
    }
}

/** A work request's spec. */
class WorkSpecEntry(@JvmField val id: String, @JvmField val constraints: WorkConstraints)

/** A work request to enqueue. */
class WorkRequestEntry(@JvmField val workSpec: WorkSpecEntry)

/** A continuation of work: the requests it enqueues. */
class WorkContinuationNode(@JvmField val requests: List<WorkRequestEntry>)

/** The work spec DAO over the database. */
class WorkSpecDaoImpl(@JvmField val database: WorkDatabase_Impl)

/** WorkManager's key-value preferences: the app's preference DAO, VariantHolder variant 28. */
typealias PreferenceDao = VariantHolder
typealias PreferenceStoreImpl = VariantHolder

/** A stored preference: its key and long value. */
class PreferenceRow(@JvmField val key: String, @JvmField val value: Long?)

/**
 * The callbacks shared by the compiled lambdas under one class: fail throws the precondition failure with its
 * message; an instance is the lambda of the given kind (kind 8: a spaced arrangement's alignment, which puts the
 * content at the start).
 */
class SharedCallbacks(@JvmField val kind: Int) : Function2<Int, Any?, Int> {
    override fun invoke(size: Int, layoutDirection: Any?): Int = 0

    companion object {
        @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    }
}
