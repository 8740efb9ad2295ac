package marketing

import unnamed.DemandApi
import unnamed.MarketingEventRequest

/** The marketing repository: sends the app's marketing events to the API. */
class ActivityLauncher(private val api: DemandApi) {

    suspend fun trackEvent(name: String, params: Map<String, String>): Result<Unit> =
        runCatching { api.trackMarketingEvent(MarketingEventRequest(name, params)) }
}
