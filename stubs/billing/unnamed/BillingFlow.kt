// Stand-in for Play Billing (renamed): the purchase flow's and the URI launch's parameters and callback.
package unnamed

import android.net.Uri
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/** Pending-purchase options of the client, by kind (11: one-time products enabled). */
class ListUtils2(val kind: Int)

class ProductParamsBuilder(val kind: Int, val flag: Boolean) {
    var productDetails: ProductDetailsInfo? = null
    var offerToken: String? = null
}

class PurchaseProductParams(builder: ProductParamsBuilder) {
    val details: ProductDetailsInfo = builder.productDetails!!
    val offerToken: String? = builder.offerToken
}

/** How a subscription change replaces the old one, by kind. */
class SubscriptionUpdate(val kind: Int)

class PurchaseFlowParams {
    var hasPackageName = false
    var updateParams: SubscriptionUpdate? = null
    var extraParams: ArrayList<Any?> = ArrayList()
    var productList: List<PurchaseProductParams> = emptyList()
}

/** A billing URI to launch, with its request code, type and version. */
class Uri2 {
    var requestVersion = 0
    var uri: Uri? = null
    var requestType = 0
    var requestCode = 0
}

/** Resumes the launch's caller: success on OK, else a failure with the service's message. */
class UriLaunchCallback(val continuation: CancellableContinuation<Result<Any?>>) {
    private val answered = AtomicBoolean()

    fun onResult(result: BillingResult) {
        if (!answered.compareAndSet(false, true) || !continuation.isActive) return
        if (isSuccess(result)) {
            continuation.resume(Result.success(null))
        } else {
            continuation.resume(Result.failure(RuntimeException(result.message)))
        }
    }
}
