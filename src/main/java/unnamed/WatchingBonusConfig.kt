package unnamed

import kotlinx.serialization.Serializable

/** Minutes watched today and the levels of the watching bonus. */
@Serializable
data class WatchingBonusConfig(val watchedMinutes: Int, val levels: List<WatchingBonusLevel>)
