// Stand-in for Play Core's Play Store service connections (renamed; three copies from its update,
// review and another library): the bound service, the calls waiting for it, and the logger. The
// stand-in binds to no service (update and review never offer anything), so serviceRef stays null;
// BinderDeathRecipient reports a dead binder to them.
package unnamed

import android.os.IInterface
import android.util.Log
import java.util.concurrent.atomic.AtomicReference

/** Play Core's logger: a tag and printf-style messages. */
class PlayCoreLogger(@JvmField val tag: String) {
    fun log(format: String, vararg args: Any?) = info(format, *args)

    fun debug(format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }

    fun info(format: String, vararg args: Any?) {
        Log.i(tag, String.format(format, *args))
    }

    companion object {
        /** Logs that a binder death was reported while the service is still connected. */
        @JvmStatic
        fun logStillConnected() {
            Log.w("PlayCore", "Binder death reported while the service is still connected")
        }
    }
}

/** One service connection's state: the bound service, what waits for it, under [lock]. */
abstract class PlayServiceConnection(@JvmField val tag: String) {
    @JvmField val logger = PlayCoreLogger(tag)
    @JvmField val serviceRef = AtomicReference<IInterface?>(null)
    @JvmField val lock = Any()

    /** Forgets the bound service, so the next call binds again. */
    fun resetConnection() {
        serviceRef.set(null)
    }
}

/** The copy whose waiting calls are TaskCompletingRunnables. */
class ServiceConnectionManager(tag: String) : PlayServiceConnection(tag) {
    @JvmField val pendingTasks = ArrayList<Any?>()
}

/** The copy whose waiting calls are TaskRunnable4s, kept as requests. */
class ServiceConnectionPool(tag: String) : PlayServiceConnection(tag) {
    @JvmField val pendingRequests = ArrayList<Any?>()
}

/** The copy whose waiting calls are TaskRunnable4s. */
class ServiceConnectionRegistry(tag: String) : PlayServiceConnection(tag) {
    @JvmField val pendingTasks = ArrayList<Any?>()
}
