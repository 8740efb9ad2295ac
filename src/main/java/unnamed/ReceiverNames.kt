package unnamed

import kotlinx.serialization.Serializable

/** A movie's tag as the navigation to its movies takes it (the tag movies route is [TagRoute]). */
typealias Tag = Track

/** The actor details route: the actor [id] whose details and movies it shows. */
@Serializable
data class StringRoute(val id: String)

/** An offer that the discover screen shows; opening it leads to the year offer. */
data class OfferRequest(val id: String)

/** Logs [event] on [screen] with the one parameter [key] = [value], through a logger or a screen's tracker. */
object AnalyticsParams {
    @JvmStatic
    fun logWithParam(key: String, value: AnalyticsParam, logger: AnalyticsLogger, event: String, screen: String) =
        ProtoUtil.logWithParam(key, value, logger, event, screen)

    @JvmStatic
    fun logWithParam(key: String, value: AnalyticsParam, tracker: AnalyticsTracker, event: String, screen: String) =
        ProtoUtil.logWithParam(key, value, tracker.logger, event, screen)
}

/** ReceiverDispatcher as the discover screen's view model builds its callbacks (kinds 14-16). */
typealias BoundFunctionRef = ReceiverDispatcher

/** ReceiverDispatcher as the home screen's view model builds its openPlayer callback (kind 23). */
typealias UnaryFunctionReference = ReceiverDispatcher

/** The offer model (com/briroto/video/model/offer/Offer) under its own name: OfferRequest. */
typealias Offer = OfferRequest
