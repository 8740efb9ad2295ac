package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a rewarded ad is watched for; each kind gets its ad token from its own endpoint. */
sealed interface AdTarget

/** Episode.kt's name for an ad target. */
typealias MediaContent = AdTarget

/** How the ad that unlocks an episode is offered, under the API's names. */
@Serializable
@SerialName("com.briroto.video.model.episode.EpisodeAdType")
enum class UnlockSource {
    @SerialName("ads_unlock_v5") ADS_UNLOCK_V5,
    @SerialName("endless_ads_for_np") ENDLESS_ADS_FOR_NP,
}

/** Episode.kt's name for the unlock source. */
typealias AdType = UnlockSource
