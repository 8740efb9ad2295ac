/*
 * Runs the app's ad flow: it gets an ad token for each ad target from the backend, runs the
 * consent steps, starts preloading of ad units, and wraps SDK load calls in suspending functions.
 * checkCanRequestAds and showConsentForm call registerAdUnits once the platform allows ads to be
 * requested. registerAdUnits uses two atomic flags, so only its first call does the work. Each
 * load method gives its continuation to a callback object and submits the request to the SDK.
 * dispatch emits ad events on events and, on scope, calls each event's deliver with buildAdValue.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonPrimitive
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The coroutine work launched here runs on scope with dispatchers.dispatcher, so cancelling scope
 * stops fetchAd and dispatch delivery.
 */
class AdManager(
    val scope: CoroutineScope,
    val tokenService: AdTokenService,
    val config: ProfileStore,
    val initializer: InitializationState,
    val consentForm: ConsentForm2,
    val activityHolder: ActivityHolder,
    val dispatchers: CoroutineDispatchers,
    val scheduler: LoggerHolder
) {
    /**
     * Set by the first registerAdUnits call that gets past the initializer step; after that, later
     * calls return before preloading anything.
     */
    val initialized = AtomicBoolean(false)

    /** What happened to the shown ads (see [dispatch]), for whoever collects them. */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<AdEvent>(extraBufferCapacity = 64)

    internal suspend fun fetchAdToken(adTarget: AdTarget): Result<String> {
        // runCatching turns every exception from the network call or the JSON read into a failed
        // Result, so callers never see a throw.
        return runCatching {
            val response = when (adTarget) {
                GiftCoin -> tokenService.initGiftAdCoin()
                GiftCheckin -> tokenService.initGiftAdCheckin(mapOf("type" to "infinity"))
                is Episode -> tokenService.initEpisodeAd(
                    EpisodeAdRequest(adTarget.movieId, adTarget.adType)
                )
            }
            // A response without "ad_token" fails with "AdToken is null". A value that is not a
            // JSON primitive also fails, because jsonPrimitive throws for it.
            response["ad_token"]?.jsonPrimitive?.content
                ?: error("AdToken is null")
        }
    }

    /** A rewarded interstitial's token: the target's token endpoint gives it, as for a rewarded ad. */
    internal suspend fun fetchRewardedInterstitialAdToken(adTarget: AdTarget): Result<String> = fetchAdToken(adTarget)

    internal suspend fun loadRewardedAd(unitId: String) = suspendCancellableCoroutine { cont ->
        val adRequest = AdRequest(
            unitId,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null
        )
        // The continuation is handed to this callback, which the SDK later receives through the
        // submitted load task.
        val callback = ContinuationCallback(cont)

        // Hands the request to the Mobile Ads SDK's internal load pipeline
        check(!ads_mobile_sdk.gt0.b) { "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again." }
        // Each check runs inside the suspend block, so an IllegalStateException with its message
        // propagates out of loadRewardedAd instead of resuming the continuation.
        val component = ads_mobile_sdk.gt0.a
        val sdkScope = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as ads_mobile_sdk.fb0).T2
            .get() as ads_mobile_sdk.uc1
        check(!ads_mobile_sdk.gt0.b) { "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again." }
        val graph = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as ads_mobile_sdk.fb0).c
        val loader = ads_mobile_sdk.sd0(graph, adRequest, adRequest, ads_mobile_sdk.dr2.REWARDED, false, false).i
            .get() as ads_mobile_sdk.um2
        sdkScope.a(ads_mobile_sdk.is2(loader, callback, null))
    }

    internal suspend fun loadRewardedInterstitialAd(unitId: String) = suspendCancellableCoroutine { cont ->
        val adRequest = AdRequest(
            unitId,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null
        )
        // Same pipeline as loadRewardedAd, but with the REWARDED_INTERSTITIAL format and a
        // different callback and task type.
        val callback = RewardedInterstitialLoadCallback(cont, 0)

        // Hands the request to the Mobile Ads SDK's internal load pipeline
        check(!ads_mobile_sdk.gt0.b) { "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again." }
        val component = ads_mobile_sdk.gt0.a
        val sdkScope = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as ads_mobile_sdk.fb0).T2
            .get() as ads_mobile_sdk.uc1
        check(!ads_mobile_sdk.gt0.b) { "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again." }
        val graph = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as ads_mobile_sdk.fb0).c
        val loader = ads_mobile_sdk.sd0(graph, adRequest, adRequest, ads_mobile_sdk.dr2.REWARDED_INTERSTITIAL, false, false).i
            .get() as ads_mobile_sdk.um2
        sdkScope.a(ads_mobile_sdk.at2(loader, callback, null))
    }

    /**
     * Fire-and-forget: the launched Job is discarded, and no exception from block reaches the
     * caller.
     */
    private fun runOnScope(block: () -> Unit) {
        scope.launch(dispatchers.dispatcher) {
            block()
        }
    }

    private fun buildAdValue(value: AdValue, adUnitId: String?): AdValueInfo {
        // This maps on the enum's ordinal, so it depends on the declaration order of the precision
        // constants; any ordinal above 3 throws NoWhenBranchMatchedException.
        val precision = when (value.precisionType.ordinal) {
            0 -> "unknown"
            1 -> "estimated"
            2 -> "publisher_provided"
            3 -> "precise"
            else -> throw NoWhenBranchMatchedException()
        }

        // Micros become whole currency units, for example 1,500,000 micros gives 1.5. A null unit
        // id is reported as "unknown".
        return AdValueInfo(
            value = value.valueMicros / 1e6,
            adUnitId = adUnitId ?: "unknown",
            currencyCode = value.currencyCode,
            precisionType = precision
        )
    }

    suspend fun requestConsent() {
        // Without a current activity, consent is skipped silently and no ad units are registered.
        val activity = activityHolder.activity ?: return
        checkCanRequestAds(activity)
    }

    suspend fun checkCanRequestAds(activity: Activity): Boolean {
        // The consent form is awaited first, so canRequestAds reflects the user's answer to it.
        consentForm.showConsentForm(activity)

        val canRequest = UserMessagingPlatform.getConsentInformation(activity.application)
            .canRequestAds()

        // Preloading starts only when consent allows requests. A false result leaves the ad units
        // unregistered until a later call returns true.
        if (canRequest) registerAdUnits()

        return canRequest
    }

    @JvmName("showConsentForm")
    suspend fun showConsentForm(): Result<Unit> {
        return runCatching {
            // The missing-activity exception is caught by runCatching and returned as a failed
            // Result.
            val activity = activityHolder.activity ?: throw Exception("Current activity is null")
            val canRequest = consentForm.requestConsentInfo(activity)
            if (canRequest) registerAdUnits()
        }
    }

    suspend fun registerAdUnits() {
        // Start initialization flow once
        if (initializer.started.compareAndSet(false, true)) {
            // withContext suspends until observeJob returns, so preloading below never starts
            // before the initializer step has run.
            withContext(initializer.config.dispatcher) {
                initializer.observeJob()
            }
        }

        // Debug mode selects the first string of each pair below; otherwise the second is used.
        val debug = config.debugFlags

        // Only run once
        if (!initialized.compareAndSet(false, true)) return

        // Rewarded units
        val adRewardUnit =
            if (debug.isDebugEnabled()) "ca-app-pub-3940256099942544/5224354917"
            else "YOUR_REWARDED_AD_UNIT_ID_1"

        val bannerUnit =
            if (!debug.isDebugEnabled()) "YOUR_REWARDED_AD_UNIT_ID_2"
            else "ca-app-pub-3940256099942544/5224354917"

        // Each unit gets its own request with empty targeting collections and is started on the
        // rewarded preloader.
        listOf(adRewardUnit, bannerUnit).forEach { unitId ->
            val adRequest = AdRequest(
                unitId,
                LinkedHashSet(),
                null,
                LinkedHashMap(),
                Bundle(),
                HashSet(),
                HashSet(),
                LinkedHashMap(),
                null
            )
            RewardedAdPreloader.start(unitId, PreloadConfiguration(adRequest))
        }

        // Rewarded Interstitial
        val rewardedInterUnit =
            if (debug.isDebugEnabled()) "ca-app-pub-3940256099942544/5354046379"
            else "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID"

        val adRequest = AdRequest(
            rewardedInterUnit,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null
        )
        // The rewarded-interstitial unit is preloaded after both rewarded units, inside the same
        // one-time guard.
        RewardedInterstitialAdPreloader.start(rewardedInterUnit, PreloadConfiguration(adRequest))
    }

    suspend fun loadBannerAd(unitId: String, witchDp: Int, widthSize: Int, banner: BannerListener) =
        suspendCancellableCoroutine { cont ->
            val inlineAdaptiveSize = com.google.android.libraries.ads.mobile.sdk.banner.AdSize.getInlineAdaptiveBannerAdSize(witchDp, widthSize)

            val bannerRequest = BannerAdRequest(
                unitId,
                LinkedHashSet(),
                null,
                LinkedHashMap(),
                Bundle(),
                HashSet(),
                HashSet(),
                LinkedHashMap(),
                null,
                inlineAdaptiveSize,
                listOf(inlineAdaptiveSize),
                null,
                false
            )
            // Inside the suspend lambda, this still refers to the AdManager, because the
            // continuation is the lambda's parameter, not its receiver.
            val callback = BannerLoadCallback(this, cont, banner, 6)

            // Hands the request to the Mobile Ads SDK's internal load pipeline
            check(!ads_mobile_sdk.gt0.b) { "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again." }
            val component = ads_mobile_sdk.gt0.a
            val sdkScope = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as ads_mobile_sdk.fb0).T2
                .get() as ads_mobile_sdk.uc1
            check(!ads_mobile_sdk.gt0.b) { "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again." }
            val graph = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as ads_mobile_sdk.fb0).c
            // The banner request is given twice, in the same way loadRewardedAd gives its ad
            // request twice to its loader.
            val bannerComponent = ads_mobile_sdk.gd0(
                graph,
                bannerRequest,
                ads_mobile_sdk.dr2.BANNER,
                false,
                false,
                bannerRequest
            )
            sdkScope.a(ads_mobile_sdk.vk(bannerComponent, callback, false, null))
            // The suspend block's result is discarded, so this get is called only for its effect.
            bannerComponent.j.get()
        }

    suspend fun showPrivacyOptions(): Result<Unit> {
        // Unlike showConsentForm, this returns the failure directly and only wraps nothing else;
        // exceptions thrown by consentForm are not caught here.
        val activity = activityHolder.activity
            ?: return Result.failure(Exception("Current activity is null"))

        return consentForm.showPrivacyOptions(activity)
    }

    /**
     * Hàm xin và hiển thị chưong trình ads, có xử lý tự động
     */
    fun fetchAd(unitId: String, adTarget: AdTarget, callback: Callback2) {
        val activity = activityHolder.activity
        // With no activity, the callback is told synchronously and no coroutine is launched.
        if (activity == null){
            callback.onAdUnavailable()
            return
        }
        scope.launch(dispatchers.dispatcher) {
            // The activity is the one captured at call time. callback must also be an AdSource,
            // otherwise the cast throws inside the coroutine.
            showRewardedAd(this@AdManager, activity, callback as AdSource, adTarget, unitId)
        }
    }

    companion object {
        /** Passes [event] on to [manager]'s [events] (dropped when 64 events already wait) and, on its scope, to the event's source. */
        @JvmStatic
        fun dispatch(manager: AdManager, event: AdEvent) {
            // With no collector, a SharedFlow without replay keeps nothing, so the event is only
            // lost for events.
            manager.events.tryEmit(event)
            // Reaches the private runOnScope from the companion, so deliver runs on scope's
            // dispatcher, not on the caller's thread.
            manager.runOnScope { event.deliver(manager::buildAdValue) }
        }

        /** Loads a rewarded ad of [unitId], for a caller that passes its own continuation. */
        @JvmStatic
        fun loadRewardedAd(manager: AdManager, unitId: String?, continuation: kotlin.coroutines.Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) { manager.loadRewardedAd(checkNotNull(unitId) { "No ad unit" }) }
    }
}
