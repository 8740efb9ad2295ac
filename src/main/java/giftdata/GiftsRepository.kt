package giftdata

import unnamed.ConfigBundle
import unnamed.DemandApi
import unnamed.PrimeTimeTicketConfig

/** The gifts (daily check-in, watching bonus, prime-time ticket) that the backend keeps for the user. */
class GiftsRepository(private val api: DemandApi) {
    /** The gift config: check-in, watching bonus and prime-time ticket. */
    suspend fun giftConfig(): ConfigBundle = api.getGiftConfigV2()

    /** Takes today's prime-time ticket; the backend refuses outside the window or when it is already taken. */
    suspend fun applyPrimeTime(): PrimeTimeTicketConfig = api.applyGiftPrimeTime()
}
