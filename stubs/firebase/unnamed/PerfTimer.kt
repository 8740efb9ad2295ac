// Stand-in for Firebase Performance Monitoring (renamed): PerfTimer, a moment taken on the wall clock and the elapsed-time clock.
package unnamed

import android.os.SystemClock

class PerfTimer {
    val wallClockMicros: Long = System.currentTimeMillis() * 1000L
    val elapsedMicros: Long = SystemClock.elapsedRealtimeNanos() / 1000L

    /** Microseconds from this moment to [end]. */
    fun getDurationMicros(end: PerfTimer): Long = end.elapsedMicros - elapsedMicros
}
