package unnamed

import kotlinx.serialization.Serializable

/** A label shown on a movie card, such as a badge; key and title. */
@Serializable
data class Attribute(val key: String, val title: String)
