// Stand-in for Firebase Messaging's delivery to the app's messaging service (renamed): the service
// connection, the intent executor, the service starter and the start-then-bind fallback.
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The connection to the app's messaging service: each intent is handed to the service. */
class ServiceConnector(context: Context) {
    private val context: Context = context.applicationContext ?: context

    fun sendIntent(intent: Intent): Task<Any?> {
        intent.setPackage(context.packageName)
        context.startService(intent)
        return Tasks.forResult(null)
    }
}

/** Runs the messaging work on one background thread; kind is the caller's tag. */
class SimpleExecutor(@JvmField val kind: Int) : Executor {
    private val executor by lazy { Executors.newSingleThreadExecutor { Thread(it, "Firebase-Messaging-Intent-Handle").apply { isDaemon = true } } }

    override fun execute(command: Runnable) = executor.execute(command)
}

/** Starts the messaging service; knows whether the app may hold a wake lock. */
class AnalyticsHolder private constructor() {
    private var wakeLockPermission: Boolean? = null

    fun hasWakeLockPermission(context: Context): Boolean {
        val known = wakeLockPermission
        if (known != null) return known
        val granted = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
        wakeLockPermission = granted
        return granted
    }

    /** -1 once the service started, 404 when there is none, 402 when the system refused a background start. */
    fun startMessagingService(context: Context, intent: Intent): Int {
        intent.setPackage(context.packageName)
        return try {
            val component = if (hasWakeLockPermission(context)) SharedHelpers.startWakefulService(context, intent) else context.startService(intent)
            if (component == null) 404 else -1
        } catch (e: IllegalStateException) {
            402
        } catch (e: SecurityException) {
            401
        }
    }

    companion object {
        private val instance = AnalyticsHolder()

        @JvmStatic
        fun getInstance(): AnalyticsHolder = instance
    }
}

/** Starts the messaging service with the intent (kind 1). */
class IntentCallable(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val intent: Intent) : Callable<Int> {
    override fun call(): Int = AnalyticsHolder.getInstance().startMessagingService(context, intent)
}

/** When the system refused to start the service in the background (402), the intent goes to the bound service instead. */
class IntentContinuation(@JvmField val context: Context, @JvmField val intent: Intent, @JvmField val wakeful: Boolean) : Continuation<Int, Task<Int>> {
    override fun then(task: Task<Int>): Task<Int> {
        if (task.result != 402) return task
        return ServiceConnector(context).sendIntent(intent).continueWith(SimpleExecutor(1)) { 403 }
    }
}
