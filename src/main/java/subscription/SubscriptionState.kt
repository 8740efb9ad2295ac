package subscription

import unnamed.ProfileData
import unnamed.SubscriptionAccess

/**
 * The subscription screen: [fullAccess] is the subscription that the backend counts for the user
 * (null when there is none, or it has expired), with the user's [profile]; [error] when either
 * could not be loaded.
 */
data class SubscriptionState(
    val isLoading: Boolean,
    val fullAccess: SubscriptionAccess?,
    val profile: ProfileData?,
    val error: Throwable?,
)
