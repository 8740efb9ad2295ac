package unnamed

import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the user's subscription for the subscription route (kind 1): the backend's word on full
 * access, and the store app's subscription purchases (which count only once the backend verifies
 * them).
 */
class SubscriptionTask(
    private val viewModel: SubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = viewModel.repository.getSubscriptionConfig()
        val access = config.getOrNull()?.fullAccess
        val active = access != null && access.expiresAt.isAfter(Instant.now())
        val storePurchase = viewModel.billing?.hasActivePurchase(RepositoryHolder.SUBS)?.getOrNull() ?: false
        viewModel.setState {
            copy(
                isLoading = false,
                isError = config.isFailure,
                hasSubscription = active,
                hasStorePurchase = storePurchase,
                isExpired = access != null && !active,
            )
        }
    }
}
