package unnamed

import kotlinx.serialization.Serializable

/** The watching bonus after a claim, and the coins the claim paid. */
@Serializable
data class GiftWatchingResult(val config: WatchingBonusConfig, val bonus: Int)
