package S9

import com.briroto.video.ui.feature.store.StoreViewModel
import kotlinx.coroutines.launch
import unnamed.LoadingState
import unnamed.PackageInfo2
import unnamed.PurchaseFlowCallback
import unnamed.launchPurchase

/**
 * A coins package tapped: the store app's purchase sheet opens for its product and the store
 * blocks until the purchase ends; how it ends reaches the store's purchase listener
 * (PurchaseFlowCallback kind 1), which ends the blocking. Without an activity on screen nothing
 * opens.
 */
fun StoreViewModel.purchase(item: PackageInfo2) {
    val activity = currentActivityProvider.activity ?: return
    val productId = item.coinPackage.sku
    val listener = PurchaseFlowCallback(this, item, productId, 1)
    setState(LoadingState.BLOCKING)
    viewModelScope.launch { billingRepository.launchPurchase(activity, productId, listener) }
}
