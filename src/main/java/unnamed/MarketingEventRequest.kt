/*
 * Carries a marketing event's name and its text parameters, serializable through
 * kotlinx.serialization.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MarketingEventRequest(val name: String, val params: Map<String, String>)
