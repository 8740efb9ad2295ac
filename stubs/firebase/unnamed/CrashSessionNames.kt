// Stand-in for Firebase Crashlytics' report model (renamed): a report's session with its parts
// (the app, the user, the OS, the device) and the builder a session is copied into.
package unnamed

/** A crash report's session; toBuilder copies it into a builder. */
abstract class CrashSessionBase {
    abstract fun toBuilder(): SessionBuilder
}

/** The session's app. */
class SessionApp

/** The session's user. */
class SessionUser

/** The session's operating system. */
class SessionOs

/** The session's device. */
class SessionDevice

/** A session's fields while it is rebuilt; setMask marks which primitives are set. */
class SessionBuilder {
    @JvmField var generator: String? = null
    @JvmField var identifier: String? = null
    @JvmField var appQualitySessionId: String? = null
    @JvmField var startedAt: Long = 0
    @JvmField var endedAt: Long? = null
    @JvmField var crashed: Boolean = false
    @JvmField var app: SessionApp? = null
    @JvmField var user: SessionUser? = null
    @JvmField var os: SessionOs? = null
    @JvmField var device: SessionDevice? = null
    @JvmField var events: List<*>? = null
    @JvmField var generatorType: Int = 0
    @JvmField var setMask: Int = 0
}
