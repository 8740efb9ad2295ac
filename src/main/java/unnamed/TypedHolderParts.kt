package unnamed

/** One ad's paid event as the ad analytics report it (TypedHolder kind 3). */
class AdRevenue(
    @JvmField val networkName: String,
    @JvmField val revenue: Double,
    @JvmField val currencyCode: String,
    @JvmField val precision: String,
)

/** Which keys of a string array a holder keeps (TypedHolder kind 14). */
fun interface KeyFilter {
    fun accept(key: String): Boolean
}

/** What TypedHolder kind 21 carries. */
class Attachment

/** A renderer's counters; posted to its listener once they are updated (TypedHolder.postUpdate). */
class UpdateEvent

/** A renderer's event listener: told when the renderer is done, with its counters. */
interface RendererListener {
    fun onDisabled(event: UpdateEvent) {}
}
