package unnamed

import java.time.Instant

/**
 * The user's full-access subscription: [getStatus] asks the backend, which only counts
 * subscriptions it has verified; [fetchList] gives the store app's subscription purchases, each
 * verified again by the backend (a record with an error did not pass).
 */
class RepositoryHolder(
    private val api: DemandApi,
    val billingManager: BillingManager?,
) {
    /** True while the backend's full-access subscription has not expired. */
    suspend fun getStatus(): Result<Boolean> = runCatching {
        val access = api.getUserSubscriptionConfig().fullAccess
        access != null && access.expiresAt.isAfter(Instant.now())
    }

    suspend fun fetchList(): Result<List<SubscriptionRecord>> {
        val manager = billingManager ?: return Result.failure(IllegalStateException("No billing"))
        return manager.restorePurchases(SUBS)
    }

    companion object {
        const val SUBS = "subs"
    }
}
