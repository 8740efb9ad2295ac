/*
 * Serializable holder of an optional subscription access value, read and written by
 * MySubscriptionConfigSerializer, with equality, hash and text all based only on fullAccess.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = MySubscriptionConfigSerializer::class)
data class MySubscriptionConfig (
    @JvmField val fullAccess: SubscriptionAccess?,
) {

    /** As MySubscriptionConfigSerializer reads it: [seen] marks full_access (bit 0, required) as read. */
    constructor(seen: Int, fullAccess: SubscriptionAccess?) : this(fullAccess) {
        // Bit 0 must be set even when the decoded value is null. If it is clear,
        // throwMissingFields receives seen with the required mask 1.
        if (seen and 1 != 1) {
            SerializationUtils.throwMissingFields(seen, 1, MySubscriptionConfigSerializer.instance.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MySubscriptionConfig) return false
        if (fullAccess != other.fullAccess) return false

        return true
    }
    override fun hashCode(): Int {
        // A null fullAccess hashes to 0.
        val fullAccess = this.fullAccess ?: return 0
        return fullAccess.hashCode()
    }

    override fun toString(): String {
        return "MySubscriptionConfig(fullAccess=$fullAccess)"
    }
}
