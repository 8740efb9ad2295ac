/*
 * Serializes SubscriptionState2 as a string, with one fixed lowercase string for each of five
 * states.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionStatusSerializer : KSerializer<SubscriptionState2> {
    override val descriptor: SerialDescriptor =
        DescriptorFactory.create("SubscriptionStatus")

    override fun deserialize(decoder: Decoder): SubscriptionState2 {
        // Any unknown string, for example "paused", decodes to OTHER and re-encodes as "other", so
        // the original text is lost.
        return when (decoder.decodeString()) {
            "active" -> SubscriptionState2.ACTIVE
            "canceled" -> SubscriptionState2.CANCELED
            "expired" -> SubscriptionState2.EXPIRED
            "grace_period" -> SubscriptionState2.GRACE_PERIOD
            "on_hold" -> SubscriptionState2.ON_HOLD
            else -> SubscriptionState2.OTHER
        }
    }

    override fun serialize(encoder: Encoder, value: SubscriptionState2) {
        // Every state other than the five named ones encodes as "other"; a new state needs a
        // branch here and in deserialize to round-trip.
        val str = when (value) {
            SubscriptionState2.ACTIVE -> "active"
            SubscriptionState2.CANCELED -> "canceled"
            SubscriptionState2.EXPIRED -> "expired"
            SubscriptionState2.GRACE_PERIOD -> "grace_period"
            SubscriptionState2.ON_HOLD -> "on_hold"
            else -> "other"
        }
        encoder.encodeString(str)
    }
}
