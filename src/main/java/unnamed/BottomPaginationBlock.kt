/*
 * Serializable data holder with a required id and an optional title.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class BottomPaginationBlock(
    public val id: String,
    public val title: String?
)
