package unnamed

import kotlinx.serialization.Serializable

/** The daily prime-time window (hours, UTC), the episodes its ticket opens and whether it is taken today. */
@Serializable
data class PrimeTimeTicketConfig(val startHour: Int, val endHour: Int, val episodes: Int, val isTaken: Boolean)
