package unnamed

/**
 * The special-offer and trial paywall's analytics: events go to [analytics], and [offerTracker]
 * tells [events] where an offer was opened from. [variant] tells which screen built it.
 */
class SpecialOfferAnalytics(
    @JvmField val analytics: AnalyticsLogger,
    @JvmField val events: EventTracker,
    @JvmField val variant: Int,
) {
    @JvmField
    val offerTracker = OfferTracker(events)
}

/** Sends where an offer was opened from (a source such as the subscription page) to [events]. */
class OfferTracker(private val events: EventTracker) {
    fun track(source: Enum<*>) = events.track("offer_source", mapOf("source" to source.name.lowercase()))
}
