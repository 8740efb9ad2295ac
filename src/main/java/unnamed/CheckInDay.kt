package unnamed

import kotlinx.serialization.Serializable

/** One day of the check-in streak: its number, the coins it pays and whether it is claimed. */
@Serializable
data class CheckInDay(val day: Int, val coins: Int, val isClaimed: Boolean)
