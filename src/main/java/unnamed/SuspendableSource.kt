package unnamed

/**
 * What a view model's suspending work reads through, as the graph hands it over: a repository
 * (the auth repository, or the app's config) with the client it goes through (the logging
 * wrapper, or the API).
 */
class SuspendableSource(@JvmField val repository: AuthRepository?, @JvmField val client: FlexibleWrapper?) {
    @JvmField
    var config: Any? = null

    @JvmField
    var api: DemandApi? = null

    /** The app's config ([config]) read through [api]. */
    constructor(config: Any?, api: DemandApi) : this(null, null) {
        this.config = config
        this.api = api
    }

    /**
     * What a paywall reads through this source: the user's payment config (the offers made to the
     * user) from the API (SuspendCallContinuation resumes a call to it).
     */
    @JvmName("fetch")
    suspend fun fetch(): Result<Any?> = runCatching { checkNotNull(api) { "No API" }.getUserPaymentConfig() }
}
