package unnamed

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Hands a loaded banner to its listener and resumes the load with it, or with the SDK's load error as a failure. */
class BannerLoadCallback(
    private val manager: AdManager,
    private val cont: CancellableContinuation<Result<BannerAd>>,
    private val listener: BannerListener,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : AdLoadCallback<BannerAd> {

    override fun onAdLoaded(ad: BannerAd) {
        listener.onBannerLoaded(ad)
        if (cont.isActive) cont.resume(Result.success(ad))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (cont.isActive) cont.resume(Result.failure(Exception(adError.message)))
    }
}
