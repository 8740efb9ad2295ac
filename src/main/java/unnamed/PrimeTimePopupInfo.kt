/*
 * Holds a single Instant, availableUntil, as an immutable data value.
 */
package unnamed

import java.time.Instant

data class PrimeTimePopupInfo(
    val availableUntil: Instant,
)
