package unnamed

/** The backend's API as the start's refresh uses it. */
class DemandApiClient(@JvmField val api: DemandApi)
