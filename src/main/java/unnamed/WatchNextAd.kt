/*
 * Serializable ad state with reward, watched and limit counts and an optional delay end time.
 * adDelayEndAt is contextual, so the serialization format must have an Instant serializer
 * registered.
 */
package unnamed

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class WatchNextAd(
    val reward: Int,
    val watched: Int,
    val limit: Int,
    @Contextual val adDelayEndAt: Instant?,
) : AdState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchNextAd) return false

        // All four fields must match for equality.
        if (reward != other.reward) return false
        if (watched != other.watched) return false
        if (limit != other.limit) return false
        if (adDelayEndAt != other.adDelayEndAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reward.hashCode()
        result = 31 * result + watched.hashCode()
        result = 31 * result + limit.hashCode()
        // A null end time adds 0 to the hash.
        result = 31 * result + (adDelayEndAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WatchNextAd(reward=$reward, watched=$watched, limit=$limit, adDelayEndAt=$adDelayEndAt)"
    }
}
