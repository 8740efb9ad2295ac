package unnamed

/**
 * The backend's API as the start's refresh uses it: [refresh] reloads the user's subscription
 * config ([subscriptionConfig]); a failed call keeps the last one.
 */
class DemandApiClient(@JvmField val api: DemandApi) : DataRefresher {
    @Volatile
    var subscriptionConfig: MySubscriptionConfig? = null
        private set

    override suspend fun refresh() {
        runCatching { api.getUserSubscriptionConfig() }.onSuccess { subscriptionConfig = it }
    }
}
