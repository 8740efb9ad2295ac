// Stand-in for androidx.work: workers, their requests, and a WorkManager that runs what it is given on a background executor.
package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Data(private val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as? String
    fun getInt(key: String, defaultValue: Int): Int = values[key] as? Int ?: defaultValue
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue
    val keyValueMap: Map<String, Any?> get() = values

    companion object {
        @JvmField
        val EMPTY = Data(emptyMap())

        /** Checks input data as WorkManager stores it: each value a primitive, a string, or an array of them. */
        @JvmStatic fun verifyInputData(data: Data) {
            for ((key, value) in data.values) {
                val supported = value == null || value is Boolean || value is Byte || value is Int || value is Long ||
                    value is Float || value is Double || value is String || value is BooleanArray ||
                    value is ByteArray || value is IntArray || value is LongArray || value is FloatArray ||
                    value is DoubleArray || value is Array<*> && value.all { it == null || it is String }
                require(supported) { "Key $key has invalid type ${value!!.javaClass}" }
            }
        }
    }
}

class WorkerParameters(val id: UUID, val inputData: Data, val runAttemptCount: Int = 0)

abstract class ListenableWorker(val applicationContext: Context, private val workerParams: WorkerParameters) {
    abstract class Result {
        class Success(val outputData: Data = Data.EMPTY) : Result()
        class Retry : Result()
        class Failure(val outputData: Data = Data.EMPTY) : Result()

        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun success(outputData: Data): Result = Success(outputData)
            @JvmStatic fun retry(): Result = Retry()
            @JvmStatic fun failure(): Result = Failure()
        }
    }

    val id: UUID get() = workerParams.id
    val inputData: Data get() = workerParams.inputData
    val runAttemptCount: Int get() = workerParams.runAttemptCount

    @Volatile
    var isStopped: Boolean = false
        private set

    /** Runs the work on the calling thread and gives its result. */
    abstract fun startWork(): Result

    fun stop() {
        isStopped = true
        onStopped()
    }

    open fun onStopped() {}
}

abstract class Worker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    abstract fun doWork(): Result

    /**
     * Runs doWork on the calling thread, whereas androidx.work runs a Worker's doWork on its
     * background executor.
     */
    override fun startWork(): Result = doWork()
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    open suspend fun getForegroundInfo(): Any = throw IllegalStateException("Not implemented")

    /**
     * runBlocking holds the caller until doWork ends, unlike androidx.work, whose startWork
     * returns a future at once.
     */
    override fun startWork(): Result = runBlocking { doWork() }
}

open class WorkRequest(val workerClass: Class<out ListenableWorker>, val inputData: Data, val tags: Set<String>) {
    val id: UUID = UUID.randomUUID()
}

class OneTimeWorkRequest(workerClass: Class<out ListenableWorker>, inputData: Data = Data.EMPTY, tags: Set<String> = emptySet()) :
    WorkRequest(workerClass, inputData, tags)

enum class WorkState { ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED }

class WorkManager private constructor(private val context: Context) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "WorkManager").apply { isDaemon = true } }
    private val states = ConcurrentHashMap<UUID, WorkState>()
    private val running = ConcurrentHashMap<UUID, ListenableWorker>()

    /** Builds each request's worker by its (Context, WorkerParameters) constructor and runs it in turn. */
    fun enqueue(request: WorkRequest) {
        states[request.id] = WorkState.ENQUEUED
        executor.execute {
            if (states[request.id] == WorkState.CANCELLED) return@execute
            states[request.id] = WorkState.RUNNING
            val result = try {
                // runAttemptCount stays 0 here, since no work is ever run again after a retry.
                val worker = request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, WorkerParameters(request.id, request.inputData))
                running[request.id] = worker
                worker.startWork()
            } catch (e: Exception) {
                ListenableWorker.Result.failure()
            } finally {
                running.remove(request.id)
            }
            // A Retry result ends as FAILED and is never rescheduled, and work cancelled while
            // running ends as SUCCEEDED or FAILED here, whereas androidx.work backs off and
            // retries, and keeps cancelled work CANCELLED.
            states[request.id] = if (result is ListenableWorker.Result.Success) WorkState.SUCCEEDED else WorkState.FAILED
        }
    }

    fun cancelWorkById(id: UUID) {
        states[id] = WorkState.CANCELLED
        running[id]?.stop()
    }

    fun getState(id: UUID): WorkState? = states[id]

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManager =
            instance ?: synchronized(this) { instance ?: WorkManager(context.applicationContext ?: context).also { instance = it } }
    }
}
