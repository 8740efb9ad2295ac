package S9

import com.briroto.video.ui.feature.store.StoreViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.CoroutineTask
import unnamed.SuspendDispatchLambda2

/**
 * The store's purchases in the store app (CoroutineTask kind 5): a coins purchase that still
 * waits for validation shows the store's VALIDATE_PURCHASE error; otherwise the store stops
 * loading.
 */
suspend fun StoreViewModel.observePurchases() {
    runBody(CoroutineTask(this, null, 5))
}

/**
 * What the store offers (SuspendDispatchLambda2 kind 25): the user's balance and the coins
 * packages, after the pending one-time purchases are refreshed, and the full-access offer while
 * the user has no subscription; a failed load shows the store's INITIALIZATION error.
 */
suspend fun StoreViewModel.observeMarketing() {
    runBody(SuspendDispatchLambda2(this, null, 25))
}

/** Runs a merged suspend lambda (its argument, then the continuation) in the caller's coroutine. */
private suspend fun runBody(body: Function2<Any?, Any?, Any?>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(null, continuation) }
}
