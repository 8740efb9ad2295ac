// Stand-in for the Customer.io push SDK's pending delivery: a push whose delivery is still to be reported, by its
// delivery id ([pushMetric], the name the store matches it by) and delivery token. PendingDeliveryStore keeps a list of them.
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SnapshotEntry(@JvmField val pushMetric: String, @JvmField val deliveryToken: String)
