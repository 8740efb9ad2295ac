package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes a rewarded ad's load with the loaded ad, or with the SDK's load error as a failure. */
class ContinuationCallback(private val cont: CancellableContinuation<Result<RewardedAd>>) : AdLoadCallback<RewardedAd> {

    override fun onAdLoaded(ad: RewardedAd) {
        if (cont.isActive) cont.resume(Result.success(ad))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (cont.isActive) cont.resume(Result.failure(Exception(adError.message)))
    }
}
