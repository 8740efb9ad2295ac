package unnamed

/**
 * Check-in configuration together with an optional dialog, which may be null.
 */
data class DailyCheckInState(
    @JvmField val checkIn: CheckInConfig,
    @JvmField val dialog: CheckInDialog?
) {
    companion object {
        /** The copy as Java callers make it: each bit of [mask] keeps that field of [state] (1 checkIn, 2 dialog). */
        @JvmStatic
        fun copy(state: DailyCheckInState, checkIn: CheckInConfig?, dialog: CheckInDialog?, mask: Int): DailyCheckInState =
            state.copy(if (mask and 1 != 0) state.checkIn else checkIn!!, if (mask and 2 != 0) state.dialog else dialog)
    }
}
