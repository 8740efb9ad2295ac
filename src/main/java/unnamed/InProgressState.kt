/*
 * Records the latest progress event of an in-progress state whose direction is fixed at -1.
 */
package unnamed

data class InProgressState(
    val latestEvent: ProgressEvent,
) : MiscUtils() {
    // the direction is always -1
    override fun hashCode(): Int {
        // Example: an event hash of 100 gives 69.
        return latestEvent.hashCode() - 31
    }

    override fun toString(): String {
        return "InProgress(latestEvent=$latestEvent, direction=-1)"
    }
}
