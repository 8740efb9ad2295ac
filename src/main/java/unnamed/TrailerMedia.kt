package unnamed

import kotlinx.serialization.Serializable

/** The video of a trailer. */
@Serializable
data class TrailerMedia(val id: String, val url: String)
