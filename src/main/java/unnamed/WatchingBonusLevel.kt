package unnamed

import kotlinx.serialization.Serializable

/** One level of the watching bonus: the coins it pays, its title and its state. */
@Serializable
data class WatchingBonusLevel(
    val bonus: Int,
    val title: String,
    @Serializable(with = LevelStatusSerializer::class) val status: LevelStatus,
)
