package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MySubscriptionConfig (
    val fullAccess: SubscriptionAccess?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MySubscriptionConfig) return false
        if (fullAccess != other.fullAccess) return false

        return true
    }
    override fun hashCode(): Int {
        // A null fullAccess hashes to 0, so equal configs, including two with null, always hash
        // alike.
        val fullAccess = this.fullAccess ?: return 0
        return fullAccess.hashCode()
    }

    override fun toString(): String {
        return "MySubscriptionConfig(fullAccess=$fullAccess)"
    }
}
