package unnamed

import java.time.Instant

/**
 * Equality compares days by content, since ArrayList equality is element-wise.
 */
data class CheckInConfig(
    val availableAt: Instant?,
    val days: ArrayList<CheckInDay>,
    val adConfig: AdConfig?,
)
