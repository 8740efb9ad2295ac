package unnamed

import kotlinx.serialization.Serializable

/** Where a subscription was bought. */
@Serializable(with = PaymentProviderSerializer::class)
enum class PaymentProvider {
    ANDROID,
    IOS,
    WEB,
    OTHER,
}
