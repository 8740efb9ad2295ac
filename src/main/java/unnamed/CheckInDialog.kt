package unnamed

/** The dialog that the daily check-in shows once a day's reward has been claimed. */
data class CheckInDialog(val reward: Int)
