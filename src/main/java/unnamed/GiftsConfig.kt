/*
 * Gift settings; every part except oneTimeGifts may be null.
 */
package unnamed

data class GiftsConfig(
  val oneTimeGifts: ArrayList<*>,
  val checkIn: CheckInConfig?,
  val watchingBonus: WatchingBonusConfig?,
  val primeTimeTicket: PrimeTimeTicketConfig?
)
