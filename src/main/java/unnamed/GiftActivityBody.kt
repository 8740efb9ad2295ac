package unnamed

import kotlinx.serialization.Serializable

/** A one-time activity that earns a gift. */
@Serializable
data class GiftActivityBody(val activity: String)
