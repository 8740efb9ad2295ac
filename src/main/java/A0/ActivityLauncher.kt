package A0

import unnamed.DemandApi
import unnamed.MarketingEventRequest

/** Marketing events (the store opened, a purchase made) sent to the backend. */
class ActivityLauncher(private val api: DemandApi) {

    suspend fun trackEvent(name: String, params: Map<String, String> = emptyMap()) {
        api.trackMarketingEvent(MarketingEventRequest(name, params))
    }
}
