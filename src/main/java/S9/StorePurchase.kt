package S9

import com.briroto.video.ui.feature.store.StoreViewModel
import unnamed.CoroutineBuilders
import unnamed.LoadingState
import unnamed.PackageInfo2
import unnamed.SuspendDispatchLambda2

/**
 * A coins package tapped: the store blocks and the store app's purchase sheet opens for its
 * product (SuspendDispatchLambda2 kind 24); how the purchase ends reaches the store's purchase
 * listener (PurchaseFlowCallback kind 1), which ends the blocking. Without an activity on screen
 * nothing opens.
 */
fun StoreViewModel.purchase(item: PackageInfo2) {
    val activity = currentActivityProvider.activity ?: return
    setState(LoadingState.BLOCKING)
    CoroutineBuilders.launch(viewModelScope, null, null, SuspendDispatchLambda2(this, activity, item, null, 24), 3)
}
