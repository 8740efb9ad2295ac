// Stand-in for Play services' API client manager parts as the merged runnables name them: the holder of one
// connected client, its sign-out callback, the callbacks told of a failed call, a session's task and a
// wake lock that is force-released on timeout. No Play services here: these only keep their state.
package unnamed

/** Holds one API client for the manager; a suspended holder is resumed by TaskRunnable2 kind 21. */
class ApiClientHolder(@JvmField val client: GmsClientBase) {
    @JvmField var suspended = false

    fun resume() {
        suspended = false
        client.disconnectReason = null
    }
}

/** Told when the account was signed out: TaskRunnable2 kind 22 disconnects the holder's client. */
class SignOutCallback(@JvmField val holder: Any?)

/** Told of a call's outcome. */
fun interface ApiFailureCallbacks {
    fun onFailure(outcome: ConnectionOutcome)
}

/** A call whose callbacks TaskRunnable2 kind 23 fails (status 4: sign-in required). */
class ApiCallbackTarget(@JvmField val callbacks: ApiFailureCallbacks)

/** The session a task belongs to. */
interface SessionOwner

/** A task of a session, run as TaskRunnable2 kind 24. */
interface SessionTask

/** A counted wake lock; TaskRunnable2 kind 25 force-releases it when its timeout passes. */
class TimedWakeLock(@JvmField val tag: Any?) {
    @JvmField val lock = Any()
    @JvmField var acquireCount = 0

    fun acquire() = synchronized(lock) { acquireCount++ }

    fun isHeld(): Boolean = synchronized(lock) { acquireCount > 0 }

    /** Releases every acquisition at once. */
    fun releaseAll() = synchronized(lock) { acquireCount = 0 }

    /** Releases one acquisition. */
    fun releaseNow() = synchronized(lock) { if (acquireCount > 0) acquireCount-- }
}
