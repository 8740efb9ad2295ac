package unnamed

/** The backend endpoints that hand out rewarded-ad tokens (gift coins, check-in, episodes). */
typealias AdTokenService = DemandApi
