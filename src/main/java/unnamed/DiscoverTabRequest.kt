/*
 * Serializable discover tab id (key tab_id) and item limit, which defaults to 10.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverTabRequest(@SerialName("tab_id") val tabId: String, val limit: Int = 10)
