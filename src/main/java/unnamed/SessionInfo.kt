package unnamed

import kotlinx.serialization.Serializable

/** Ads watched so far for a movie and the most that count. */
@Serializable
data class SessionInfo(@JvmField val current: Int, @JvmField val limit: Int) {

    /** As AdConfigMovieSerializer reads it: [seen] marks current (bit 0) and limit (bit 1) as read. */
    constructor(seen: Int, current: Int, limit: Int) : this(current, limit) {
        if (seen and 3 != 3) {
            SerializationUtils.throwMissingFields(seen, 3, AdConfigMovieSerializer.INSTANCE.descriptor)
        }
    }
}
