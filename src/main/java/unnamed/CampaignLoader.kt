package unnamed

import kotlinx.coroutines.CoroutineScope

/** Binding 21: loads the campaigns on the app's scope and reports them to analytics. */
class CampaignLoader(@JvmField val scope: CoroutineScope, @JvmField val logger: AnalyticsLogger)
