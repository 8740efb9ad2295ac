package W8

import unnamed.DemandApi
import unnamed.ShortVideo

/** The shorts (trailer clips of the movies), from the API; a failure comes back as a failed Result. */
class TrailersRepository(private val api: DemandApi) {

    suspend fun getShorts(): Result<List<ShortVideo>> = runCatching { api.getShortsList() }
}
