package unnamed

import kotlinx.serialization.Serializable

/** One level of the watching bonus: the coins it pays, its title and its state. */
@Serializable
data class WatchingBonusLevel(
    @JvmField val bonus: Int,
    @JvmField val title: String,
    @JvmField @Serializable(with = LevelStatusSerializer::class) val status: LevelStatus,
) {
    /** As WatchingBonusLevelSerializer reads it: [seen] marks bonus, title and status (bits 0-2) as read. */
    constructor(seen: Int, bonus: Int, title: String?, status: LevelStatus?) :
        this(bonus, required(seen, title), required(seen, status))

    companion object {
        private fun <T> required(seen: Int, value: T?): T {
            if (seen and 7 != 7 || value == null) {
                SerializationUtils.throwMissingFields(seen, 7, WatchingBonusLevelSerializer.INSTANCE.descriptor)
            }
            return value!!
        }
    }
}
