/*
 * Serializable request of a device id and locale; deviceId's JSON key is device_id.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WarmupRequest(@SerialName("device_id") val deviceId: String, val locale: String)
