package unnamed

/**
 * Check-in configuration together with an optional dialog, which may be null.
 */
data class DailyCheckInState(
    val checkIn: CheckInConfig,
    val dialog: CheckInDialog?
)
