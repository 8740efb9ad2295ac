package unnamed

import kotlinx.serialization.Serializable

/** Whether the user has paid in the app, as the conversion signals report it. */
@Serializable
enum class PayerStatus {
    PAYER,
    NON_PAYER
}
