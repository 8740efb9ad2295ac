// Stand-in for the Customer.io SDK's core (renamed), as its Android component graph (AppContextHolder)
// and its builder (CustomerIoBuilder) name it: the graph base with its overrides and singletons by
// class name, the SDK's client info, device store and activity lifecycle tracker (its created activities go to the
// SDK's lifecycle events), the defaults and
// the config a builder collects, the module contract, and the one SDK instance. The stand-in sends
// nothing anywhere: its data-pipelines instance only keeps what it was built with.
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.segment.analytics.kotlin.core.Analytics
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** A component graph: objects put in by class name (overrides) win over the shared ones it makes (singletons). */
abstract class DependencyGraph(@JvmField val kind: Int) {
    @JvmField val overrides: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    @JvmField val singletons: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
}

/** Which SDK build reports: its source (platform) and version. */
data class SdkClientInfo(@JvmField val source: String, @JvmField val version: String)

/** The device facts the SDK reads, from the app's context. */
class DeviceInfoStore(@JvmField val context: Context)

/** Follows the app's activities; keeps the one in front, and tells the SDK's modules of each activity created. */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    @Volatile private var resumed: WeakReference<Activity>? = null

    val currentActivity: Activity? get() = resumed?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        CacheKeyHolder.instance.sdkScope().lifecycleEvents.tryEmit(
            LifecycleStateChange(WeakReference(activity), Lifecycle.Event.ON_CREATE, savedInstanceState),
        )
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** The app's manifest meta-data. */
object SdkContextUtils {
    @JvmStatic
    fun getMetaData(context: Context): Bundle? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

/** The SDK's network settings. */
class NetworkConfig

/** Where the SDK keeps its queued data. */
class Storage

/** The SDK-wide log settings. */
class LogConfig {
    @JvmField var logLevel: LogLevel = LogLevel.ERROR
}

/** What a builder starts from, until the app changes it. */
object CustomerIoDefaults {
    @JvmField val logLevel: LogLevel = LogLevel.ERROR
    @JvmField val networkConfig = NetworkConfig()
    @JvmField val flushAt: Int = 20
    @JvmField val flushInterval: Int = 30
    @JvmField val retryPolicy = RetryPolicy()
    @JvmField val trackApplicationLifecycleEvents: Boolean = true
    @JvmField val trackDeepLinks: Boolean = true
    @JvmField val autoTrackScreens: Boolean = false
    @JvmField val storage = Storage()
}

/** The data-pipelines config a builder hands to the SDK instance. */
data class SdkConfig(
    @JvmField val networkConfig: NetworkConfig?,
    @JvmField val flushAt: Int,
    @JvmField val flushInterval: Int,
    @JvmField val retryPolicy: RetryPolicy?,
    @JvmField val trackApplicationLifecycleEvents: Boolean,
    @JvmField val trackDeepLinks: Boolean,
    @JvmField val autoTrackScreens: Boolean,
    @JvmField val storage: Storage?,
)

/** Hands the application to the SDK before it is built. */
object SdkBootstrap {
    @JvmStatic
    fun attachApplication(holder: CacheKeyHolder, application: Application) {
        holder.attach(application)
    }
}

/** The SDK's logger of a component holder. */
object LoggerProvider {
    @JvmStatic
    fun loggerFor(holder: CacheKeyHolder): CustomerIoLogger = CustomerIoLogger(holder.android.logger)
}

/**
 * The one SDK instance, the data-pipelines module: its app graph, config and analytics client. It keeps
 * the screens and the user it is told of, and hands them on to the analytics client when there is one.
 */
class CustomerIoInstance(
    @JvmField val appContext: Any?,
    @JvmField val config: SdkConfig,
    @JvmField val analytics: Analytics?,
) : PushModule, ScreenTracker {
    @Volatile private var initialized = false
    @JvmField val screens: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    @Volatile @JvmField var userId: String? = null
    @Volatile @JvmField var userAttributes: Map<String, Any?> = emptyMap()

    override fun screen(name: String) {
        screens.add(name)
        analytics?.screen(name)
    }

    override fun identify(userId: String, attributes: Map<String, Any?>) {
        this.userId = userId
        userAttributes = attributes
        analytics?.identify(userId)
    }

    override fun getName(): String = "DataPipelines"

    override fun getPushModule(): PushHost = DataPipelinesConfig(config)

    override fun initialize() {
        initialized = true
    }

    companion object {
        /** Held while the instance is made. */
        @JvmField val lock = Any()

        /** The instance, once made. */
        @JvmField @Volatile var instance: CustomerIoInstance? = null
    }
}

/** The data-pipelines module's config, as a module hands it back. */
data class DataPipelinesConfig(@JvmField val config: SdkConfig) : PushHost
