/*
 * Serializable discover tab: its id, title and list of movie blocks.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverTabResult(val id: String, val title: String, val blocks: List<DiscoverBlock>)
