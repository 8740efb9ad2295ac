// Stand-in for the Google Mobile Ads (next-gen) SDK's internal load pipeline: an ad format (dr2), a load component
// per request (sd0, gd0), its loader (um2) and the tasks that load and report to the load callback (is2, at2, vk).
// Nothing is fetched: a well-formed request always fills.
package ads_mobile_sdk

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdapterResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import java.util.UUID
import java.util.function.Supplier

enum class dr2 { BANNER, REWARDED, REWARDED_INTERSTITIAL }

/** What one load produced, before it is handed out as an ad of its format. */
class le1(val format: dr2, val request: AdRequest, val responseInfo: ResponseInfo)

class LoadFailure(val error: LoadAdError) : Exception(error.message)

/** Loads one ad for a request: a blank ad unit ID is an invalid request, anything else fills. */
class um2(private val graph: fb0, private val request: AdRequest, private val format: dr2) {
    fun a(): Result<le1> {
        val start = System.nanoTime()
        if (request.adUnitId.isBlank()) {
            return Result.failure(LoadFailure(LoadAdError(LoadAdError.INVALID_REQUEST, "Invalid ad unit ID.")))
        }
        val latency = (System.nanoTime() - start) / 1_000_000
        val adapter = AdapterResponseInfo("AdMob Network", "AdMobAdapter", latency)
        return Result.success(le1(format, request, ResponseInfo(UUID.randomUUID().toString(), adapter)))
    }
}

class sd0(
    graph: fb0,
    request: AdRequest,
    @Suppress("UNUSED_PARAMETER") original: AdRequest,
    format: dr2,
    @Suppress("UNUSED_PARAMETER") preload: Boolean,
    @Suppress("UNUSED_PARAMETER") fromPreloader: Boolean
) {
    @JvmField
    val i: Supplier<um2> = Supplier { um2(graph, request, format) }
}

class gd0(
    graph: fb0,
    request: BannerAdRequest,
    format: dr2,
    @Suppress("UNUSED_PARAMETER") preload: Boolean,
    @Suppress("UNUSED_PARAMETER") fromPreloader: Boolean,
    @Suppress("UNUSED_PARAMETER") original: BannerAdRequest
) {
    @JvmField
    val request = request

    @JvmField
    val j: Supplier<um2> = Supplier { um2(graph, request, format) }
}

/** The reward that an ad grants when its response names none. */
internal fun defaultReward() = RewardItem("", 1)

/** A rewarded ad as the SDK hands it out. */
class ns2(entry: le1) : RewardedAd(entry.request.adUnitId, entry.responseInfo, defaultReward())

/** A rewarded interstitial ad as the SDK hands it out. */
class ft2(entry: le1) : RewardedInterstitialAd(entry.request.adUnitId, entry.responseInfo, defaultReward())

private fun <T> report(result: Result<le1>, callback: AdLoadCallback<T>, make: (le1) -> T) {
    result.fold(
        onSuccess = { callback.onAdLoaded(make(it)) },
        onFailure = {
            callback.onAdFailedToLoad((it as? LoadFailure)?.error ?: LoadAdError(LoadAdError.INTERNAL_ERROR, it.message ?: "Internal error."))
        }
    )
}

/** Loads a rewarded ad and reports it. */
class is2(
    private val loader: um2,
    private val callback: AdLoadCallback<RewardedAd>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() = report(loader.a(), callback) { ns2(it) }
}

/** Loads a rewarded interstitial ad and reports it. */
class at2(
    private val loader: um2,
    private val callback: AdLoadCallback<RewardedInterstitialAd>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() = report(loader.a(), callback) { ft2(it) }
}

/** Loads a banner and reports it. */
class vk(
    private val component: gd0,
    private val callback: AdLoadCallback<BannerAd>,
    @Suppress("UNUSED_PARAMETER") preload: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() =
        report(component.j.get().a(), callback) { BannerAd(it.request.adUnitId, it.responseInfo, component.request.adSize) }
}
