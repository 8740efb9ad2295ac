package unnamed

import kotlinx.serialization.Serializable

/**
 * Serialized as a bare string, so the JSON holds only the value.
 */
@JvmInline
@Serializable
value class EpisodeId(val value: String) {
    override fun toString() = "EpisodeId(value=$value)"

    companion object {
        /** An id for [value], boxed, as Java callers pass it on. */
        @JvmStatic
        fun box(value: String): Any = EpisodeId(value)

        @JvmStatic
        fun toStringImpl(value: String): String = EpisodeId(value).toString()
    }
}
