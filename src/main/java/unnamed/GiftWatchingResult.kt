package unnamed

import kotlinx.serialization.Serializable

/** The watching bonus after a claim, and the coins the claim paid. */
@Serializable(with = WatchingGiftApplyResponseSerializer::class)
data class GiftWatchingResult(@JvmField val config: WatchingBonusConfig, @JvmField val bonus: Int) {

    /** As WatchingGiftApplyResponseSerializer reads it: [seen] marks config (bit 0) and bonus (bit 1) as read. */
    constructor(seen: Int, config: WatchingBonusConfig?, bonus: Int) : this(required(seen, config), bonus)

    companion object {
        private fun required(seen: Int, config: WatchingBonusConfig?): WatchingBonusConfig {
            if (seen and 3 != 3 || config == null) {
                SerializationUtils.throwMissingFields(seen, 3, WatchingGiftApplyResponseSerializer.INSTANCE.descriptor)
            }
            return config!!
        }
    }
}
