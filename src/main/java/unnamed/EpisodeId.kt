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
        @JvmStatic
        fun toStringImpl(value: String): String = EpisodeId(value).toString()
    }
}
