// Stand-in for Flogger's log record and log site under the decompiled code's names: when a record was made and where in the code it was logged.
package unnamed

/** Where a log statement is: class, method, line and source file. */
class LogSiteData(
    @JvmField val className: String,
    @JvmField val methodName: String,
    @JvmField val lineNumber: Int,
    @JvmField val fileName: String?,
)

/** A log record: its time in nanoseconds since the epoch and its log site (null before it is known). */
class LogRecordData(@JvmField val timestampNanos: Long, @JvmField val logSite: LogSiteData?)

object LogSiteFormatter {
    /** Appends [logSite] as "class.method:line" ([style] 1 also names the file, when known). */
    @JvmStatic
    fun appendLogSite(style: Int, logSite: LogSiteData, out: StringBuilder): StringBuilder {
        out.append(logSite.className).append('.').append(logSite.methodName).append(':').append(logSite.lineNumber)
        if (style == 1 && logSite.fileName != null) {
            out.append(" (").append(logSite.fileName).append(')')
        }
        return out
    }
}
