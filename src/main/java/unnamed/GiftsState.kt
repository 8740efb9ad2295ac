package unnamed

/**
 * Each component and coinsBalance may be null regardless of the loading and error flags.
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
)
