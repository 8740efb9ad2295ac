package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes a rewarded interstitial ad's load with the loaded ad, or with the SDK's load error as a failure. */
class RewardedInterstitialLoadCallback(
    private val cont: CancellableContinuation<Result<RewardedInterstitialAd>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : AdLoadCallback<RewardedInterstitialAd> {

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        if (cont.isActive) cont.resume(Result.success(ad))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (cont.isActive) cont.resume(Result.failure(Exception(adError.message)))
    }
}
