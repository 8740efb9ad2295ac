package unnamed

import kotlinx.serialization.Serializable

/** A movie's genre: its key and the title shown. */
@Serializable
data class Genre(val key: String, val title: String)
