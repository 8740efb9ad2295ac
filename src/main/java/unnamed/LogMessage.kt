/*
 * Log entry holding a kind, an optional message and its creation time. Equality and hashing
 * include that time.
 */
package unnamed

import java.util.Date

class LogMessage(val kind: Int, val message: String?) {
    /**
     * Set at construction, so two entries with the same kind and message compare unequal unless
     * their times match.
     */
    val dateTime: Date = Date()

    init {
        // A kind of 0 is rejected.
        if (kind == 0) {
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogMessage) {
            return false
        }
        return kind == other.kind && message == other.message && dateTime == other.dateTime
    }

    override fun hashCode(): Int {
        // The hash combines q19.x(kind) and the message through yr8.a, then adds the date's hash.
        val hash = yr8.a(q19.x(kind) * 31, 31, message)
        return dateTime.hashCode() + hash
    }

    override fun toString(): String =
        "LogMessage(kind=" + hl1.x(kind) + ", message=" + message + ", dateTime=" + dateTime + ")"
}
