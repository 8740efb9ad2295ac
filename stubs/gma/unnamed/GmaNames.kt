// Stand-in for the Google Mobile Ads (next-gen) SDK: the SDK's types under the names that package unnamed calls them.
package unnamed

typealias AdRequest = com.google.android.libraries.ads.mobile.sdk.common.AdRequest
typealias BannerAdRequest = com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
typealias AdValue = com.google.android.libraries.ads.mobile.sdk.common.AdValue
typealias PreloadConfiguration = com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
typealias RewardedAdPreloader = com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader
typealias RewardedInterstitialAdPreloader = com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdPreloader
typealias pa = com.google.android.libraries.ads.mobile.sdk.banner.AdSize
