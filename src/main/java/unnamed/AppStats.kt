/*
 * Holds app request statistics, each field mapped to the JSON key named in its annotation.
 */
package unnamed

data class AppStats(
  @field:JsonKey(value = "seq_num") val sequenceNumber: String,
  @field:JsonKey(value = "preqs") val priorRequestCount: Int,
  @field:JsonKey(value = "preqs_in_session") val priorRequestInSessionCount: Int,
  @field:JsonKey(value = "time_in_session") val timeInSessionMilliseconds: Long
)
