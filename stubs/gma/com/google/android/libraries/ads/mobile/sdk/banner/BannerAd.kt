// Stand-in for the Google Mobile Ads (next-gen) SDK: a loaded banner; nothing is drawn.
package com.google.android.libraries.ads.mobile.sdk.banner

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

class BannerAd(val adUnitId: String, val responseInfo: ResponseInfo, val adSize: AdSize)
