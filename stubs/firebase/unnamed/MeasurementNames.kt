// Stand-in for Firebase internals as the merged code names them: the measurement host and its log, the analytics core that queues events logged by app id, and Firebase Auth's token-refresher setup (handler, token store, background tracker).
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** One level of the measurement log. */
class LogChannel(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "FA", message)
    }

    fun log(value: Any?, message: String) {
        Log.println(priority, "FA", "$message: $value")
    }

    fun logValue(value: Int, message: String) {
        Log.println(priority, "FA", "$message: $value")
    }
}

/** The measurement log's levels. */
class MeasurementLog {
    @JvmField val debug = LogChannel(Log.DEBUG)
    @JvmField val verbose = LogChannel(Log.VERBOSE)
    @JvmField val warning = LogChannel(Log.WARN)
    @JvmField val error = LogChannel(Log.ERROR)
}

/** The measurement host of a process: holds its log. */
class MeasurementHost private constructor(@JvmField val context: Context) {
    @JvmField
    val logger = MeasurementLog()

    /** Which measurement features are on, the stored state, and the clock times are read from. */
    @JvmField val config = FeatureConfig()
    @JvmField val store = MeasurementPrefs()
    @JvmField val clock: Any = System::currentTimeMillis

    /** Measurement collects unless the app turned it off. */
    @Volatile @JvmField var collectionEnabled = true

    fun isEnabled(): Boolean = collectionEnabled

    companion object {
        @JvmStatic
        fun checkLogger(logger: MeasurementLog?) = checkInitialized(logger)

        @JvmStatic
        fun checkStore(store: MeasurementPrefs?) {
            if (store == null) throw IllegalStateException("Component not created")
        }

        @Volatile
        private var instance: MeasurementHost? = null

        @JvmStatic
        fun getInstance(context: Context, config: Any?, id: Any?, extras: Any?): MeasurementHost =
            instance ?: synchronized(this) {
                instance ?: MeasurementHost(context.applicationContext ?: context).also { instance = it }
            }

        @JvmStatic
        fun checkInitialized(logger: MeasurementLog?) {
            if (logger == null) throw IllegalStateException("Component not created")
        }
    }
}

/** Told of each analytics event: the app id it came from, its name and parameters. */
interface AnalyticsEventListener {
    fun onEvent(appId: String?, eventName: String?, params: Bundle?)
}

/** One event as logged. */
class LoggedEvent(@JvmField val appId: String, @JvmField val name: String?, @JvmField val params: Bundle?)

/** The analytics core: logs events on its own thread; [session] is the measurement host, once there is one. */
class AnalyticsCore(@JvmField var session: MeasurementHost?) {
    @JvmField
    val events = CopyOnWriteArrayList<LoggedEvent>()

    private val thread = Executors.newSingleThreadExecutor()

    /** Runs tasks on the core's thread; an event task logs to this core. */
    fun scheduler(): Executor = Executor { task ->
        if (task is EventLogTask) task.core = this
        thread.execute(task)
    }

    fun logEvent(appId: String, name: String?, params: Bundle?) {
        events.add(LoggedEvent(appId, name, params))
        session?.logger?.verbose?.log(name, "Logging event")
    }
}

/** Logs one event of [appId] to the core that runs it ([kind] is the merged runnable's role). */
class EventLogTask(
    @JvmField val owner: Any?,
    @JvmField val appId: String,
    @JvmField val eventName: String?,
    @JvmField val params: Bundle?,
    @JvmField val kind: Int,
) : Runnable {
    @JvmField
    var core: AnalyticsCore? = null

    override fun run() {
        core?.logEvent(appId, eventName, params)
    }
}

/** A handler on the token refresher's thread. */
class HandlerSink(looper: Looper) : Handler(looper)

/** The token store of the app called [name]. */
class TokenStore(@JvmField val setup: AppSetup, @JvmField val name: String) {
    @JvmField
    var token: String? = null
}

/** The token refresher's parts: its thread's handler and token store; refreshes pause while the app is in the background. */
class AppSetup {
    @JvmField var handler: HandlerSink? = null

    /** The retry delay after a failed refresh (backing off), when the next refresh is due, and the refresh to run. */
    @JvmField var delaySeconds: Long = 0
    @JvmField var refreshAtMillis: Long = 0
    @JvmField var refreshRunnable: Runnable? = null
    @JvmField var tokenStore: TokenStore? = null
    @JvmField var backgrounded = false

    /** In the background the pending refreshes are dropped. */
    fun onBackgroundChanged(background: Boolean) {
        backgrounded = background
        if (background) handler?.removeCallbacksAndMessages(null)
    }

    class SetupLogger(private val tag: String) {
        fun log(message: String) {
            Log.v(tag, message)
        }
    }

    companion object {
        @JvmField
        val logger = SetupLogger("TokenRefresher")
    }
}

/** Told when the app goes to or leaves the background. */
fun interface BackgroundListener {
    fun onBackgroundStateChanged(background: Boolean)
}

/** A background listener whose [owner]'s role is [kind] (1: a token refresher over an [AppSetup]). */
class LifecycleCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : BackgroundListener {
    override fun onBackgroundStateChanged(background: Boolean) {
        val setup = owner?.javaClass?.getField("delegate")?.get(owner)
        if (setup is AppSetup) setup.onBackgroundChanged(background)
    }
}

/** Tracks whether any activity of the app is started, and tells its listeners when that changes. */
class BackgroundTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val listeners = CopyOnWriteArrayList<BackgroundListener>()
    private var started = 0
    private var registered = false

    @JvmField
    var inBackground = true

    fun addListener(listener: BackgroundListener) {
        listeners.add(listener)
    }

    private fun update(background: Boolean) {
        if (background != inBackground) {
            inBackground = background
            for (listener in listeners) listener.onBackgroundStateChanged(background)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        update(false)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        if (started == 0) update(true)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val instance = BackgroundTracker()

        @JvmStatic
        fun initialize(application: Application) {
            synchronized(instance) {
                if (!instance.registered) {
                    application.registerActivityLifecycleCallbacks(instance)
                    instance.registered = true
                }
            }
        }
    }
}

/** A consent-like state read from a one-character code. */
enum class TokenState(@JvmField val code: Char) {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1'),
}

object TokenStates {
    /** The state whose code is [c]; an unknown code is UNINITIALIZED. */
    @JvmStatic
    fun fromChar(c: Char): TokenState = TokenState.entries.firstOrNull { it.code == c } ?: TokenState.UNINITIALIZED
}
