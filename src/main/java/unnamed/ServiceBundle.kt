package unnamed

/**
 * The services that one consumer takes together, in the order given; refreshing the bundle
 * refreshes, in that order, each of its services that can be refreshed.
 */
class ServiceBundle(vararg services: Any?) : DataRefresher {
    @JvmField
    val services: List<Any?> = services.toList()

    override suspend fun refresh() {
        for (service in services) {
            if (service is DataRefresher) service.refresh()
        }
    }
}
