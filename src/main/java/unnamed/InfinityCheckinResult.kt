package unnamed

import kotlinx.serialization.Serializable

/** Coins paid for today's check-in, the balance after it and the day of the streak. */
@Serializable
data class InfinityCheckinResult(val reward: Int, val balance: Int, val day: Int)
