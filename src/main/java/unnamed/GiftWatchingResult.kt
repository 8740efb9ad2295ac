package unnamed

import kotlinx.serialization.Serializable

/** Coins paid for watching time, the balance after it and the bonus level reached. */
@Serializable
data class GiftWatchingResult(val reward: Int, val balance: Int, val level: Int)
