package giftdata

import unnamed.DemandApi

/** The gifts (daily check-in, watching bonus, prime-time ticket) that the backend keeps for the user. */
class GiftsRepository(private val api: DemandApi)
