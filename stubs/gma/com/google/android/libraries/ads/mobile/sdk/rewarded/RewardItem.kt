// Stand-in for the Google Mobile Ads (next-gen) SDK: the reward that a rewarded ad grants.
package com.google.android.libraries.ads.mobile.sdk.rewarded

class RewardItem(val type: String, val amount: Int)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
