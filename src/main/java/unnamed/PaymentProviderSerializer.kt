/*
 * Maps PaymentProvider to and from the lowercase strings android, ios and web.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentProviderSerializer : KSerializer<PaymentProvider> {
    override val descriptor: SerialDescriptor = DescriptorFactory.create("PaymentProvider")
    /**
     * Matching is exact and case-sensitive, and any other string, such as "Android", decodes to
     * OTHER instead of failing.
     */
    override fun deserialize(decoder: Decoder): PaymentProvider = when (decoder.decodeString()) {
        "android" -> PaymentProvider.ANDROID
        "ios" -> PaymentProvider.IOS
        "web" -> PaymentProvider.WEB
        else -> PaymentProvider.OTHER
    }

    override fun serialize(encoder: Encoder, value: PaymentProvider) {
        encoder.encodeString(value = when (value) {
            PaymentProvider.ANDROID -> "android"
            PaymentProvider.IOS -> "ios"
            PaymentProvider.WEB -> "web"
            else -> "other"
        })
    }
}
