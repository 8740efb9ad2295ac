package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One day of the check-in streak: its label (the day), the coins it pays and where it stands. */
@Serializable
data class CheckInDay(@JvmField val label: String, @JvmField val amount: Int, @JvmField val status: RewardStatus)

/** Where a check-in day stands: the one to claim now, already claimed, or still ahead. */
@Serializable
enum class RewardStatus {
    @SerialName("claimable") CLAIMABLE,
    @SerialName("claimed") CLAIMED,
    @SerialName("locked") LOCKED,
}
