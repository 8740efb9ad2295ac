// Stand-in for the Google Mobile Ads (next-gen) SDK: a request for a banner of one of the given sizes.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest

class BannerAdRequest(
    adUnitId: String,
    keywords: Set<String>,
    contentUrl: String?,
    customTargeting: Map<String, String>,
    googleExtrasBundle: Bundle,
    neighboringContentUrls: Set<String>,
    categoryExclusions: Set<String>,
    adapterExtras: Map<String, Bundle>,
    placementId: Long?,
    val adSize: AdSize,
    val adSizes: List<AdSize>,
    val videoOptions: Any?,
    val manualImpressionsEnabled: Boolean
) : AdRequest(
    adUnitId, keywords, contentUrl, customTargeting, googleExtrasBundle, neighboringContentUrls,
    categoryExclusions, adapterExtras, placementId
)
