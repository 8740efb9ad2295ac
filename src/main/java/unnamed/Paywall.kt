/*
 * Serializable paywall state that pairs an episode and a user with optional ad configs. isUnlocked
 * defaults to price <= balance. The secondary constructor applies the same default unless bit 4 of
 * seen is set. equals and toString ignore isUnlocked, and hashCode uses only shouldShowProposition
 * from the endless config.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Paywall(
  @JvmField val episode: PaywallEpisode,
  @JvmField val user: PaywallUser,
  @JvmField val adConfig: AdConfig?,
  @JvmField val endlessAdConfig: EndlessAdConfig?,
  @JvmField val isUnlocked: Boolean = episode.price <= user.balance
) : PaywallAccess {

  /**
   * As EpisodeAccessPaywallSerializer reads it: [seen] marks episode, user, adConfig and the endless
   * config (bits 0-3, all required) and isEnoughCoins (bit 4, else price <= balance) as read.
   */
  constructor(seen: Int, episode: PaywallEpisode?, user: PaywallUser?, adConfig: AdConfig?, endlessAdConfig: EndlessAdConfig?, isUnlocked: Boolean) :
    this(required(seen, episode), required(seen, user), adConfig, endlessAdConfig, if (seen and 16 != 0) isUnlocked else episode!!.price <= user!!.balance)

  companion object {
    // Calls throwMissingFields unless all of bits 0-3 of seen are set and value is non-null. For
    // example, seen 31 passes, while 23 (bit 3 clear) fails.
    private fun <T> required(seen: Int, value: T?): T {
      if (seen and 15 != 15 || value == null) {
        SerializationUtils.throwMissingFields(seen, 15, EpisodeAccessPaywallSerializer.INSTANCE.descriptor)
      }
      return value!!
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Paywall) return false
    if (episode != other.episode) return false
    if (user != other.user) return false
    if (adConfig != other.adConfig) return false
    if (endlessAdConfig != other.endlessAdConfig) return false
    return true
  }

  override fun hashCode(): Int {
    var result = episode.hashCode()
    result = 31 * result + user.hashCode()
    result = 31 * result + (adConfig?.hashCode() ?: 0)
    // Only shouldShowProposition from the endless config enters the hash, while equals compares
    // the whole config.
    result = 31 * result + (endlessAdConfig?.shouldShowProposition?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Paywall(episode=$episode, user=$user, adConfig=$adConfig, endlessAdConfig=$endlessAdConfig)"
  }
}
