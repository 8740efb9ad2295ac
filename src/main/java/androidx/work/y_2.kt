package androidx.work

import unnamed.DemandApi
import unnamed.DiscoverTab
import unnamed.DiscoverTabRequest
import unnamed.DiscoverTabResult
import unnamed.UpcomingMovie

/**
 * The discover repository (an app class kept under this name): the discover tabs, one tab's
 * blocks with their first movies, and the upcoming movies, from the API. Failures come back as a
 * failed Result.
 */
class y_2(private val api: DemandApi) {

    suspend fun getTabs(): Result<List<DiscoverTab>> = runCatching { api.getDiscoverTabList() }

    suspend fun getTab(tabId: String, limit: Int): Result<DiscoverTabResult> =
        runCatching { api.getDiscoverTab(DiscoverTabRequest(tabId, limit)) }

    suspend fun getUpcoming(): Result<List<UpcomingMovie>> = runCatching { api.getMovieUpcomingList() }
}
