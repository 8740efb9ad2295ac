package giftdata

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ConfigBundle
import unnamed.DemandApi
import unnamed.PrimeTimeTicketConfig

/** The gifts (daily check-in, watching bonus, prime-time ticket) that the backend keeps for the user. */
class GiftsRepository(private val api: DemandApi) {
    /** Whether gifts came that the user has not seen; the gifts screen clears it when shown. */
    val hasNewGifts = MutableStateFlow(false)

    /** The gift config: check-in, watching bonus and prime-time ticket. */
    suspend fun giftConfig(): ConfigBundle = api.getGiftConfigV2()

    /** Takes today's prime-time ticket; the backend refuses outside the window or when it is already taken. */
    suspend fun applyPrimeTime(): PrimeTimeTicketConfig = api.applyGiftPrimeTime()
}
