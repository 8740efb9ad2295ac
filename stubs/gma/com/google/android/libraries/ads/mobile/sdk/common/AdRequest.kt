// Stand-in for the Google Mobile Ads (next-gen) SDK: what one ad request asks for.
package com.google.android.libraries.ads.mobile.sdk.common

import android.os.Bundle

open class AdRequest(
    val adUnitId: String,
    val keywords: Set<String>,
    val contentUrl: String?,
    val customTargeting: Map<String, String>,
    val googleExtrasBundle: Bundle,
    val neighboringContentUrls: Set<String>,
    val categoryExclusions: Set<String>,
    val adapterExtras: Map<String, Bundle>,
    val placementId: Long?
)
