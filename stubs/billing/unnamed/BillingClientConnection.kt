// Stand-in for Play Billing (renamed): the billing client and its connection; it answers unpaid: no purchases, and no purchase flow is ever offered.
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingResult
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What the purchases listener is told: the flow's result and the purchases it made, if any. */
class PurchasesUpdate(val billingResult: BillingResult, val purchases: List<PurchaseRecord>?)

class BillingClientBuilder(val application: Application) {
    var listener: ((Any) -> Unit)? = null
    var enablePending = false
    var options: ListUtils2? = null

    /** The older client (no product-details queries) is never used. */
    fun isLegacy(): Boolean = false
}

open class BillingClientConnection(
    val options: ListUtils2?,
    val application: Application,
    val listener: ((Any) -> Unit)?,
    val builder: BillingClientBuilder,
) {
    constructor(application: Application, builder: BillingClientBuilder) : this(null, application, null, builder)

    constructor(options: ListUtils2?, application: Application, builder: BillingClientBuilder) :
        this(options, application, null, builder)

    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "PlayBillingLibrary").apply { isDaemon = true }
    }

    @Volatile
    var isReady = false
        private set

    fun startConnection(): BillingResult {
        isReady = true
        return BillingResult(BillingResult.OK, "")
    }

    fun handler(): Handler = mainHandler

    fun executor(): ExecutorService = executor

    fun unavailableResult(): BillingResult = BillingResult(-1, "Service connection is disconnected.")

    fun timeoutResult(): BillingResult = BillingResult(BillingResult.SERVICE_TIMEOUT, "Timeout communicating with service.")

    fun logFailure(reason: Int, operation: Int, result: BillingResult) {
        BillingLog.warn(TAG, "Operation $operation failed ($reason): $result")
    }

    fun notifyFailure(callback: FeatureCallback, feature: Int, result: BillingResult, reason: Int, error: Throwable?) {
        BillingLog.warn(TAG, "isFeatureSupported($feature) failed ($reason): $result", error)
        callback.onResult(result)
    }

    fun notifyError(callback: UriLaunchCallback, result: BillingResult, reason: Int, error: Exception) {
        BillingLog.warn(TAG, "launch failed ($reason): $result", error)
        callback.onResult(result)
    }

    /** No token is handed out: this user has paid for nothing. */
    fun queryToken(): TokenResponse? = TokenResponse(null)

    /** Describes each product asked for, by its id and type. */
    fun queryDetails(params: QueryRequest, callback: ProductDetailsCallback) {
        val products = params.products
        executor.execute {
            val details = products.map { describe(it) }
            callback.onProductDetailsResponse(BillingResult(BillingResult.OK, ""), details)
        }
    }

    /**
     * No purchase flow is offered: the answer is always that billing is unavailable. As the
     * library does with a flow that fails, the answer also reaches the purchases listener (on the
     * main thread), with no purchases.
     */
    fun launchBillingFlow(activity: Activity, params: PurchaseFlowParams): BillingResult {
        val ids = params.productList.map { it.details.id }
        Log.i(TAG, "launchBillingFlow for $ids: purchases are not taken")
        val result = BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing is unavailable: purchases are not taken.")
        val purchasesListener = listener ?: builder.listener
        if (purchasesListener != null) {
            mainHandler.post { purchasesListener.invoke(PurchasesUpdate(result, null)) }
        }
        return result
    }

    private fun describe(product: ProductQuery): ProductDetailsInfo {
        val json = JSONObject()
        json.put("productId", product.productId)
        json.put("type", product.type)
        json.put("title", product.productId)
        json.put("name", product.productId)
        json.put("description", "")
        json.put("packageName", application.packageName)
        val offer = JSONObject().put("offerIdToken", "${product.type}:${product.productId}")
        if (product.type == "subs") {
            offer.put("basePlanId", product.productId)
            offer.put("offerTags", JSONArray())
            json.put("subscriptionOfferDetails", JSONArray().put(offer))
        } else {
            json.put("oneTimePurchaseOfferDetails", offer)
        }
        return ProductDetailsInfo(json)
    }

    companion object {
        private const val TAG = "BillingClient"

        /**
         * Runs [task] on [executor]; after [timeoutMs] [onTimeout] runs unless the task is done.
         * Null when the task could not be scheduled.
         */
        @JvmStatic
        fun runAsync(task: Callable<*>, timeoutMs: Long, onTimeout: Runnable, handler: Handler, executor: ExecutorService): Future<*>? {
            return try {
                val future = executor.submit(task)
                handler.postDelayed(BillingRunnable(16, future, onTimeout), (timeoutMs * 0.95).toLong())
                future
            } catch (e: Exception) {
                BillingLog.warn(TAG, "Async task throws exception!", e)
                null
            }
        }
    }
}

/** The older client; it answers as the current one does. */
class LegacyConnection : BillingClientConnection {
    constructor(application: Application, builder: BillingClientBuilder) : super(application, builder)
    constructor(options: ListUtils2?, application: Application, listener: (Any) -> Unit, builder: BillingClientBuilder) :
        super(options, application, listener, builder)
    constructor(options: ListUtils2?, application: Application, builder: BillingClientBuilder) : super(options, application, builder)
}

/** Connects the client once and hands it to the callers that need it. */
class BillingClientWrapper(val loggerHolder: Any?, val connection: BillingClientConnection) {
    suspend fun connect(): Result<BillingClientConnection> {
        if (!connection.isReady) {
            val result = connection.startConnection()
            if (!isSuccess(result)) return Result.failure(RuntimeException(result.message))
        }
        return Result.success(connection)
    }
}

/** Queries the purchases of a type: there are none. */
class QueryPurchasesTask(val connection: BillingClientConnection, val callback: PurchasesCallback, val type: String?) : Callable<Any?> {
    override fun call(): Any? {
        callback.onResult(BillingResult(BillingResult.OK, ""), EmptyImmutableList.EMPTY)
        return null
    }
}

/** Asks whether a billing feature is supported: none is, since nothing can be bought. */
class FeatureTask(val connection: BillingClientConnection, val flag: Boolean, val callback: FeatureCallback, val feature: Int) : Callable<Any?> {
    override fun call(): Any? {
        callback.onResult(BillingResult(BillingResult.FEATURE_NOT_SUPPORTED, "Feature is not supported."))
        return null
    }
}

/** Launches a billing URI: refused, as billing is unavailable. */
class LaunchUriTask(val connection: BillingClientConnection, val callback: UriLaunchCallback, val params: Uri2, val activity: Activity) : Callable<Any?> {
    override fun call(): Any? {
        callback.onResult(BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing is unavailable: ${params.uri} is not launched."))
        return null
    }
}

/**
 * The client's timeouts, by kind: 11 purchases query, 12 feature query, 15 URI launch (each
 * answers its callback with a timeout), 16 runs the timeout action of a task not yet done.
 */
class BillingRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (second as PurchasesCallback).onResult((first as BillingClientConnection).timeoutResult(), EmptyImmutableList.EMPTY)
            12 -> (second as FeatureCallback).onResult((first as BillingClientConnection).timeoutResult())
            15 -> (second as UriLaunchCallback).onResult((first as BillingClientConnection).timeoutResult())
            16 -> {
                val future = first as Future<*>
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!")
                    (second as Runnable?)?.run()
                }
            }
        }
    }
}
