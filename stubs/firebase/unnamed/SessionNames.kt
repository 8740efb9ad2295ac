// Stand-in names for Firebase Sessions' stored session data (SessionData): the session's details, the time it went to the background, and its processes by package.
package unnamed

import kotlinx.serialization.Serializable

typealias SessionDetails = SessionDetails2

typealias PackageName = String

/** When the session went to the background, in milliseconds. */
@Serializable
data class BackgroundTime(val ms: Long)

/** One process of the app: its id and name. */
@Serializable
data class ProcessSummary(val pid: Int, val processName: String)
