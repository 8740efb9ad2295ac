package subscription

import com.briroto.video.subscription.SubscriptionViewModel
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the subscription screen: the user's profile and the subscription that the backend counts
 * (an expired one counts as none).
 */
class SubscriptionInitTask(
    private val viewModel: SubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.myProfileRepository.getProfile()
        val config = viewModel.myProfileRepository.getSubscriptionConfig()
        val access = config.getOrNull()?.fullAccess?.takeIf { it.expiresAt.isAfter(Instant.now()) }
        viewModel.setState {
            copy(
                isLoading = false,
                fullAccess = access,
                profile = profile.getOrNull(),
                error = profile.exceptionOrNull() ?: config.exceptionOrNull(),
            )
        }
    }
}
