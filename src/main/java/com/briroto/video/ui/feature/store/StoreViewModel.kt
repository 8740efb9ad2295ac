/*
 * Runs the store screen: at construction, and again on each loadData call, it sets LOADING and
 * launches two coroutines in the view-model scope, one running observePurchases and one running
 * observeMarketing.
 */
package com.briroto.video.ui.feature.store

import A0.ActivityLauncher
import E3.PurchaseRepository
import Ib.JoinUseCase
import J7.AnalyticsRepository
import S9.StoreState
import S9.StoreStep
import S9.observeMarketing
import S9.observePurchases
import androidx.lifecycle.viewModelScope
import b8.CurrentActivityProvider
import c8.BaseViewModel
import e9.TrackFirstPurchaseEventUseCase
import kotlinx.coroutines.launch

class StoreViewModel(
    internal val oneTimePurchaseRepository: PurchaseRepository,
    private val myProfileRepository: JoinUseCase,
    private val marketingRepository: ActivityLauncher,
    @JvmField internal val analyticsRepository: AnalyticsRepository,
    internal val currentActivityProvider: CurrentActivityProvider,
    @JvmField internal val trackFirstPurchaseEventUseCase: TrackFirstPurchaseEventUseCase,
    internal val billingRepository: unnamed.BillingRepository,
    @JvmField internal val deviceInfo: unnamed.DeviceInfo,
    @JvmField internal val sessionFactory: unnamed.SubsComponentFactory,
) : BaseViewModel<StoreState>(StoreState(null, null, null, null, false)) {

    /** Where the purchase flow's logs say a purchase was made. */
    @JvmField
    internal val placement = "store"

    init {
        loadData()
    }

    fun loadData() {
        setState(StoreStep.LOADING)
        // Separate launches let both observers run at once instead of one waiting for the other to
        // finish.
        viewModelScope.launch { observePurchases() }
        viewModelScope.launch { observeMarketing() }
    }
}
