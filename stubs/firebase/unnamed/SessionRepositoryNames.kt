// Stand-in for Firebase Sessions' shared session repository as CollectorAdapter (its last kind) names it: it keeps the
// session data that the sessions store sends, runs a reset that was asked for before the data came, and tells its
// subscribers the current session id with the kind of notice.
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The kind of notice that the subscribers get. */
enum class EventCategory { GENERAL, FALLBACK }

/** The shared session repository: the latest session data, a pending reset, the subscribers. */
class TrialTracker {
    @Volatile @JvmField var sessionData: SessionData? = null

    /** A reset asked for while no session data had come yet. */
    @Volatile @JvmField var pendingReset: Boolean = false

    /** The session ids notified so far, newest last (a reset clears them). */
    @JvmField val notified: MutableList<String> = CopyOnWriteArrayList()

    /** Told each session id with its notice kind. */
    @JvmField val subscribers: MutableList<(String, EventCategory) -> Unit> = CopyOnWriteArrayList()

    fun reset() {
        notified.clear()
    }

    companion object {
        @JvmStatic
        fun track(tracker: TrialTracker, sessionId: String, category: EventCategory) {
            tracker.notified.add(sessionId)
            for (subscriber in tracker.subscribers) {
                subscriber(sessionId, category)
            }
        }
    }
}
