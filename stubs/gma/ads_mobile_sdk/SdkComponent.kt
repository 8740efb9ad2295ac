// Stand-in for the Google Mobile Ads (next-gen) SDK's internal entry: the component that MobileAds.initialize
// makes (gt0.a), the stopped flag (gt0.b), the SDK's work scope (uc1) and its task wrappers.
package ads_mobile_sdk

import android.content.Context
import java.util.function.Supplier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object gt0 {
    @JvmField
    val a = SdkComponentHolder()

    /** Set once the SDK has been stopped; every entry point then refuses to run. */
    @JvmField
    @Volatile
    var b = false
}

class SdkComponentHolder {
    @Volatile
    private var component: fb0? = null

    /** The component, or [IllegalStateException] with [message] before MobileAds.initialize. */
    fun a(message: String): Any = component ?: throw IllegalStateException(message)

    fun install(context: Context): fb0 = synchronized(this) {
        component ?: fb0(context.applicationContext ?: context).also { component = it }
    }
}

/** The SDK's object graph: its work scope (T2), itself as the graph that load components read (c), the preloaded ads (P0). */
class fb0(val context: Context) {
    private val runner = uc1(CoroutineScope(SupervisorJob() + Dispatchers.Default))
    private val preloads = qg2(this)

    @JvmField
    val T2: Supplier<uc1> = Supplier { runner }

    @JvmField
    val c: fb0 = this

    @JvmField
    val P0: Supplier<qg2> = Supplier { preloads }
}

/** Runs the SDK's tasks on its own scope. */
class uc1(@JvmField val b: CoroutineScope) {
    fun a(task: suspend () -> Unit): Job = b.launch { task() }
}

/** A task as a block that a scope launches. */
class sd3(private val task: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = task()
}

/** Marks the work that the SDK runs blocking on the caller's thread. */
class nd3 : AbstractCoroutineContextElement(nd3) {
    companion object Key : CoroutineContext.Key<nd3>
}

/** Reports the built-in ad source ready to the initialization listener. */
class pc1(
    @Suppress("UNUSED_PARAMETER") runner: uc1,
    private val listener: com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener?,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ready = com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus(
            com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus.State.READY, "", 0
        )
        listener?.onAdapterInitializationComplete(
            com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus(mapOf("AdMobAdapter" to ready))
        )
    }
}
