package unnamed

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** A subscription that the backend has confirmed: its product and when it ends. */
@Serializable
data class SubscriptionAccess(val sku: String, @Contextual val expiresAt: Instant)
