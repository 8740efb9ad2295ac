package unnamed

import kotlinx.serialization.Serializable

/** A movie's genre: its key and the title shown. */
@Serializable
data class Genre(@JvmField val key: String, @JvmField val title: String) {
    /** For a serializer that has read the fields marked in seen (1 key, 2 title); both are required. */
    constructor(seen: Int, key: String?, title: String?) : this(
        if (seen and 1 != 0) key!! else throw kotlinx.serialization.MissingFieldException("key", "Genre"),
        if (seen and 2 != 0) title!! else throw kotlinx.serialization.MissingFieldException("title", "Genre"),
    )
}
