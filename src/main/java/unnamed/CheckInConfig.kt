/*
 * Serializable check-in settings: an optional availability instant that needs a contextual
 * serializer, the list of days and optional ad settings.
 */
package unnamed

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class CheckInConfig(
    @JvmField @Contextual val availableAt: Instant?,
    val days: ArrayList<CheckInDay>,
    @JvmField val adConfig: AdConfigRange?,
)
