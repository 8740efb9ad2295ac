package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdValue

/** Where an ad was shown: the app's placement and the ad unit. */
data class AdSource(val placement: String, val adUnitId: String)

/** Why an ad could not be loaded. */
data class AdFailureInfo(val code: Int, val message: String?)

/** What happened to a shown ad, as AdManager passes it on (AdManager.events). */
sealed interface AdEvent {
    val source: AdSource
}

/** kind 0: the ad was clicked; 1: it was loaded. [adId] is the ad network that answered, if known. */
data class SimpleAdEvent(override val source: AdSource, val adId: String?, val kind: Int) : AdEvent

data class AdLoadFailureEvent(override val source: AdSource, val failure: AdFailureInfo, val message: String?) : AdEvent

/** The ad was seen, earning [value]. */
data class AdImpressionEvent(override val source: AdSource, val adId: String?, val value: AdValue, val kind: Int) : AdEvent

/** The ad failed while shown; [manager] is the one that showed it. */
data class AdErrorEvent(
    override val source: AdSource,
    val manager: AdManager,
    val error: AdError,
    val adId: String?,
    val kind: Int,
) : AdEvent
