/*
 * Holds the gifts screen's state: error and loading flags, optional components for daily check-in,
 * watching bonus, ad button, one-time gifts and prime-time ticket, the coin balance, and whether
 * the error dialog shows. The companion offers three static copy functions. copy and copyOf only
 * forward to copyDefault, which builds a new instance field by field, taking each from either the
 * given state or the passed value according to one mask bit per field.
 */
package unnamed

/**
 * As a data class, its equality and hashing cover all nine fields, so two states holding equal
 * components compare equal.
 */
data class GiftsState(
    val isError: Boolean,
    val isLoading: Boolean,
    val dailyCheckInComponent: PlayerTrackViewModel?,
    val dailyWatchingBonusComponent: ProgressViewModel?,
    val adButtonComponent: ScreenViewModel?,
    val oneTimeGiftsComponent: GiftsComponent?,
    val primeTimeTicketComponent: TicketComponent?,
    val coinsBalance: Int?,
    val showErrorDialog: Boolean,
) {
    /**
     * Mask bits follow field order, from 1 for isError up to 256 for showErrorDialog. Example:
     * mask 384 (128 + 256) keeps coinsBalance and showErrorDialog from state and takes the other
     * seven fields from the arguments. Mask 0 ignores state entirely, and 511 returns an equal
     * copy of it.
     */
    companion object {
        /** [copyDefault] under the name that StateUpdateAction calls it by. */
        @JvmStatic
        fun copy(
            state: GiftsState, isError: Boolean, isLoading: Boolean, dailyCheckInComponent: PlayerTrackViewModel?,
            dailyWatchingBonusComponent: ProgressViewModel?, adButtonComponent: ScreenViewModel?, oneTimeGiftsComponent: GiftsComponent?,
            primeTimeTicketComponent: TicketComponent?, coinsBalance: Int?, showErrorDialog: Boolean, mask: Int,
        ): GiftsState = copyDefault(state, isError, isLoading, dailyCheckInComponent, dailyWatchingBonusComponent, adButtonComponent,
            oneTimeGiftsComponent, primeTimeTicketComponent, coinsBalance, showErrorDialog, mask)

        /** [copyDefault] under the name that the gifts screen's reset calls it by. */
        @JvmStatic
        fun copyOf(
            state: GiftsState, isError: Boolean, isLoading: Boolean, dailyCheckInComponent: PlayerTrackViewModel?,
            dailyWatchingBonusComponent: ProgressViewModel?, adButtonComponent: ScreenViewModel?, oneTimeGiftsComponent: GiftsComponent?,
            primeTimeTicketComponent: TicketComponent?, coinsBalance: Int?, showErrorDialog: Boolean, mask: Int,
        ): GiftsState = copyDefault(state, isError, isLoading, dailyCheckInComponent, dailyWatchingBonusComponent, adButtonComponent,
            oneTimeGiftsComponent, primeTimeTicketComponent, coinsBalance, showErrorDialog, mask)

        /** copy() as the gifts view model calls it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copyDefault(
            state: GiftsState,
            isError: Boolean,
            isLoading: Boolean,
            dailyCheckInComponent: PlayerTrackViewModel?,
            dailyWatchingBonusComponent: ProgressViewModel?,
            adButtonComponent: ScreenViewModel?,
            oneTimeGiftsComponent: GiftsComponent?,
            primeTimeTicketComponent: TicketComponent?,
            coinsBalance: Int?,
            showErrorDialog: Boolean,
            mask: Int,
        ): GiftsState = GiftsState(
            if (mask and 1 != 0) state.isError else isError,
            if (mask and 2 != 0) state.isLoading else isLoading,
            if (mask and 4 != 0) state.dailyCheckInComponent else dailyCheckInComponent,
            if (mask and 8 != 0) state.dailyWatchingBonusComponent else dailyWatchingBonusComponent,
            if (mask and 16 != 0) state.adButtonComponent else adButtonComponent,
            if (mask and 32 != 0) state.oneTimeGiftsComponent else oneTimeGiftsComponent,
            if (mask and 64 != 0) state.primeTimeTicketComponent else primeTimeTicketComponent,
            if (mask and 128 != 0) state.coinsBalance else coinsBalance,
            if (mask and 256 != 0) state.showErrorDialog else showErrorDialog,
        )
    }
}
