package unnamed

/** What a rewarded ad is watched for; each kind gets its ad token from its own endpoint. */
sealed interface AdTarget

/** Episode.kt's name for an ad target. */
typealias MediaContent = AdTarget

/** How the ad that unlocks an episode is offered. */
enum class UnlockSource {
    ADS_UNLOCK_V5,
}

/** Episode.kt's name for the unlock source. */
typealias AdType = UnlockSource
