package unnamed

import kotlinx.serialization.Serializable

/** A tag that groups movies: id, name and an icon. */
@Serializable
data class Track(@JvmField val id: String, @JvmField val name: String, @JvmField val icon: String)
