package unnamed

// The factories that the graph (SwitchingProvider) builds for a view model: each makes the
// view model's child components from [graph], the binding that built it, whose component and
// module give what the components take.

class ReportEntryFactory(@JvmField val graph: SwitchingProvider)

class PendingReportFactory(@JvmField val graph: SwitchingProvider)

class ReportDetailsFactory(@JvmField val graph: SwitchingProvider)

class PlayerSectionFactory(@JvmField val graph: SwitchingProvider)

class HomeSectionFactory(@JvmField val graph: SwitchingProvider)

class ProfileSectionFactory(@JvmField val graph: SwitchingProvider)

class GiftsSectionFactory(@JvmField val graph: SwitchingProvider)

class OptionsSectionFactory(@JvmField val graph: SwitchingProvider)

class PlayerQueueFactory(@JvmField val graph: SwitchingProvider)

/** Makes the full-access subscription components (the subscription page's, the trial paywall's). */
class CheckoutStepFactory(@JvmField val graph: SwitchingProvider) : SubsComponentFactory {
    override fun create(
        placement: String,
        mode: SyncMode,
        onLoading: (Boolean) -> Unit,
        onPurchase: () -> Unit,
        onClose: () -> Unit,
        onRestore: () -> Unit,
    ): FullAccessSubsViewModel {
        val component = graph.component
        val module = graph.module
        val api = module.apiModule.createApiService()
        val billing = module.checkoutBillingClient()
        return FullAccessSubsViewModel(
            placement, mode, onLoading, onPurchase, onClose, onRestore,
            component.productSyncProvider.get() as ProductSync,
            component.authRepositoryProvider.get() as AuthRepository,
            module.remoteConfigClient(),
            billing.billingClient,
            module.flexibleWrapper(),
            null,
            billing,
            module.apiModule.analyticsLoggerProvider.get() as AnalyticsLogger,
            RepositoryHolder(api, billing),
            PurchaseRepository(api),
            component.activityHolderProvider.get() as ActivityHolder,
            module.eventChannel(),
            module.pendingEventChannel(),
            StateFlowHolder2(5),
            ProductCatalog(SUBSCRIPTION_PLANS.getValue(mode)),
            module.suspendableSource(),
            NO_FLAGS,
            null,
            component.deviceInfoProvider.get() as DeviceInfo,
            PurchaseReporter(module.preferences().preferences, A0.ActivityLauncher(api)),
        )
    }

    private companion object {
        /** The store app's subscription products that each mode offers. */
        val SUBSCRIPTION_PLANS = mapOf(
            SyncMode.DEFAULT to listOf("full_access_week", "full_access_year"),
            SyncMode.YEAR_WEEK_3DAY_TRIAL to listOf("full_access_year", "full_access_week_3day_trial"),
        )

        /** No paywall flag is set: nothing in the app sets one. */
        val NO_FLAGS = object : FeatureFlags {
            override fun isEnabled(flag: PaywallFlag): Boolean = false
        }
    }
}

class CatalogItemFactory(@JvmField val graph: SwitchingProvider)

class CategoryFactory(@JvmField val graph: SwitchingProvider)

class BannerFactory(@JvmField val graph: SwitchingProvider)

class TileFactory(@JvmField val graph: SwitchingProvider)

class RowFactory(@JvmField val graph: SwitchingProvider)

class SectionFactory(@JvmField val graph: SwitchingProvider)

class CardFactory(@JvmField val graph: SwitchingProvider)

class HeaderFactory(@JvmField val graph: SwitchingProvider)
