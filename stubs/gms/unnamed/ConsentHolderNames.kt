// Stand-in for Play services pieces that TaggedHolder names (renamed): measurement's consent
// purposes and the mode each was set by, UMP's consent request state, measurement's network request
// callback, the app set client, Play services' cipher providers and key store, phenotype-style
// config flags, and the refresh futures of a cached value.
package unnamed

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import javax.crypto.NoSuchPaddingException

/** What consent is asked for. */
enum class Purpose { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

/** How a purpose's consent was set, with the symbol it is written as. */
enum class ConsentMode(@JvmField val symbol: Char) {
    UNSET('-'),
    API('a'),
    MANIFEST('m'),
    TCF('t'),
    INITIALIZATION('i'),
}

/** UMP's consent request state: whether a consent info update is running. */
class ConsentState {
    @JvmField val lock = Any()
    @JvmField var updating = false
}

/** Told when a measurement network request completes: the url, HTTP code, failure, body and headers. */
interface NetworkRequestCallback {
    fun onRequestComplete(url: String?, code: Int, failure: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}

/** Hands one request's completion to a waiting caller. */
class BlockingHelper {
    private val done = CountDownLatch(1)
    @JvmField @Volatile var code: Int = 0
    @JvmField @Volatile var failure: Throwable? = null
    @JvmField @Volatile var body: ByteArray? = null

    fun deliver(url: String?, code: Int, failure: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        this.code = code
        this.failure = failure
        this.body = body
        done.countDown()
    }
}

/** The app set id client; delegate is the client that a retry goes through. */
abstract class AppSetClient(@JvmField val delegate: Any?) {
    abstract fun getAppSetIdInfo(): Task<*>
}

/** Makes a crypto engine of an algorithm from a provider (null: the default one). */
interface CipherFactory {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun create(algorithm: String, provider: Provider?): Any
}

/** Gives a crypto engine of an algorithm. */
interface Provider2 {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getInstance(algorithm: String): Any?
}

/** The Android key store as an application uses it. */
class KeyStoreHolder(@JvmField val application: Application)

/** A missing factory. */
object SupplierChecks {
    @JvmStatic
    fun onMissing() {
        throw IllegalStateException("No factory")
    }
}

/** Where config flags are read from. */
class SessionConfig

/** The calling thread's session context; the stand-in has one, shared by all threads. */
class SessionContext

object SessionContexts {
    private val shared = SessionContext()

    @JvmStatic
    fun current(): SessionContext = shared
}

/** Runs work of a config under a session context; propagate says whether the context is handed on (kind: the caller's tag). */
class SessionDispatcher(
    @JvmField val context: SessionContext,
    @JvmField val propagate: Boolean,
    @JvmField val config: SessionConfig,
    @JvmField val kind: Int,
)

/** A boolean config flag: its name, source and default. */
class ConfigFlag(@JvmField val name: String, @JvmField val config: SessionConfig?, @JvmField val defaultValue: Boolean)

/** The executor refresh work runs on. */
class by6(private val executor: Executor) : Executor by executor

/** Makes the executors of refresh work. */
class Holder2(@JvmField val executor: Executor)

object Factory1 {
    @JvmStatic
    fun create(): Holder2 = Holder2(Executor { it.run() })
}

/** A cached value's refresher: its executor and the future of its current value. */
class FutureRefresher(@JvmField val executor: Any?, @JvmField val future: Any?)

/** Told the refreshed value (kind 3: the refresher's own). */
class RefreshCallback(@JvmField val refresher: FutureRefresher, @JvmField val kind: Int) {
    fun onValue(value: Any?): Any? = value
}

/** A refresh step (kind 4) that hands the value to the callback, on the factory's executor. */
class Action(@JvmField val kind: Int, @JvmField val executors: Holder2, @JvmField val callback: RefreshCallback) : AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> = Futures.immediateFuture(callback.onValue(input))
}
