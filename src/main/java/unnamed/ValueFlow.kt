package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/** A value that its readers collect as a flow (a read-only state flow). */
typealias ValueFlow<T> = StateFlow<T>

/** When a flow turned into a state flow starts and stops collecting its source. */
object SharingModes {
    /** Collects from the start, for as long as the scope lives. */
    @JvmField
    val DEFAULT: SharingStarted = SharingStarted.Eagerly
}
