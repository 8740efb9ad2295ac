package giftsui

import unnamed.CheckInConfig
import unnamed.PrimeTimeTicketConfig
import unnamed.WatchingBonusConfig

/**
 * The gifts screen: the daily check-in, the watching bonus, the prime-time ticket and the
 * one-time gifts from the backend's gift config, and the user's coins.
 */
data class GiftsState(
    val isLoading: Boolean,
    val isError: Boolean,
    val showErrorDialog: Boolean,
    val checkIn: CheckInConfig?,
    val watchingBonus: WatchingBonusConfig?,
    val primeTimeTicket: PrimeTimeTicketConfig?,
    val oneTimeGifts: List<*>?,
    val coinsBalance: Int?,
)
