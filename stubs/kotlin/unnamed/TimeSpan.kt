// Stand-in for kotlin.time.Duration as Java code reaches it (renamed; Duration is an inline class, so its members are out of Java's reach): a span is a long count of nanoseconds.
package unnamed

import java.util.concurrent.TimeUnit

/** Duration's units. */
enum class TimeSpanUnit(@JvmField val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS),
}

/** Duration's companion. */
class TimeSpanCompanion

object TimeSpan {
    @JvmField val COMPANION = TimeSpanCompanion()

    /** value in unit as a span. */
    @JvmStatic
    fun toTimeSpan(value: Long, unit: TimeSpanUnit): Long = unit.timeUnit.toNanos(value)

    /** The span as a (fractional) count of unit. */
    @JvmStatic
    fun toDouble(span: Long, unit: TimeSpanUnit): Double = span.toDouble() / unit.timeUnit.toNanos(1)
}
