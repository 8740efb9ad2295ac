package unnamed

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats all three fields as required because none has a default.
 */
@Serializable
data class Award(
    public val id: String,
    public val title: String,
    public val subtitle: String
)
