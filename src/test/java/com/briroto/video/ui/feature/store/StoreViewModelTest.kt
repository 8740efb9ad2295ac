/*
 * Assembles the coin store's view model from real repositories over the API client, with every
 * dependency built inline, then polls its state until packages are loaded and nothing is loading,
 * or until an error appears. The subscription component factory builds a full-access subscriptions
 * view model with one weekly product and every paywall flag reported as off. The analytics sink
 * collects each event's properties into screens.
 */
package com.briroto.video.ui.feature.store

import profile.TestBackend
import A0.ActivityLauncher
import E3.PurchaseRepository
import J7.AnalyticsRepository
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchase.TrackFirstPurchaseEventUseCase
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.DemandApi
import usecase.JoinUseCase
import usecase.StoredFlags

/** The coin store against the replacement backend, through the app's API client. */
@RunWith(RobolectricTestRunner::class)
class StoreViewModelTest {

    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api

    @Test
    fun storeLoadsPackagesAndBalanceFromBackend() {
        val context = RuntimeEnvironment.getApplication()
        // These flags use a preferences file of their own, shared by the join use case and both
        // first-purchase trackers.
        val flags = StoredFlags(context.getSharedPreferences("store_test", Context.MODE_PRIVATE))
        val marketing = ActivityLauncher(api)
        val screens = mutableListOf<Any?>()
        // Scope for the auth repository inside the subscriptions view model made by the factory
        // below.
        val scope = kotlinx.coroutines.MainScope()
        val logger = AnalyticsLogger(listOf(unnamed.AnalyticsSink { _, props -> screens.add(props) }))
        val purchases = PurchaseRepository(api)
        val viewModel = StoreViewModel(purchases, JoinUseCase(flags), marketing, AnalyticsRepository(logger),
            ActivityHolder(), TrackFirstPurchaseEventUseCase(flags, marketing),
            unnamed.BillingRepository(unnamed.BillingManager(RuntimeEnvironment.getApplication(), ActivityHolder(),
                unnamed.BillingSettings(), unnamed.RequestBuilder(api), unnamed.TokenCache(), unnamed.LoggerHolder())),
            notifications.InAppNotificationRepository(kotlinx.coroutines.MainScope()),
            object : unnamed.SubsComponentFactory {
                // Passes the placement, the mode and the four callbacks straight into the
                // full-access subscriptions view model; FeatureFlags answers false for every flag.
                override fun create(placement: String, mode: unnamed.SyncMode, onLoading: (Boolean) -> Unit, onPurchase: () -> Unit,
                    onClose: () -> Unit, onRestore: () -> Unit) = unnamed.FullAccessSubsViewModel(
                    placement, mode, onLoading, onPurchase, onClose, onRestore,
                    unnamed.ProductSync(), unnamed.AuthRepository(api, unnamed.FlexibleWrapper(unnamed.Logger3(), false, null, 0), scope),
                    null, null, null, null, null, logger, unnamed.RepositoryHolder(api, null), unnamed.PurchaseRepository(api),
                    ActivityHolder(), unnamed.EventTracker(), unnamed.EventTracker(), unnamed.StateFlowHolder2(64),
                    unnamed.ProductCatalog(listOf("full_access_week")), unnamed.SuspendableSource(null, api),
                    object : unnamed.FeatureFlags { override fun isEnabled(flag: unnamed.PaywallFlag) = false }, null,
                    notifications.InAppNotificationRepository(scope), TrackFirstPurchaseEventUseCase(flags, marketing),
                )
            })

        val deadline = System.currentTimeMillis() + 10_000
        // Keeps looping while packages are missing or a load is running, but stops early on an
        // error so the asserts below report it; capped at ten seconds.
        while ((viewModel.state.coinsPackages == null || viewModel.state.loading != null) && viewModel.state.error == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.state
        assertNull(state.loading)
        assertNull(state.error)
        // Three packages in sku order coins_100, coins_300, coins_1000, and a balance of 20.
        assertEquals(listOf("coins_100", "coins_300", "coins_1000"), state.coinsPackages!!.packages.map { it.sku })
        assertEquals(20, state.balance)
    }
}
