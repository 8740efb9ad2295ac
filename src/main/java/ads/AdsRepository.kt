package ads

import unnamed.DemandApi

/** The rewarded ads that pay gifts: their tokens and rewards go through the backend. */
class AdsRepository(private val api: DemandApi)
