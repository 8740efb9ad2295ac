package unnamed

import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean

/** Runs [action] unless [cancelled] was set first, completing [completer] with its result or failure; kind is the caller's tag. */
class WorkRunnable(
    @JvmField val cancelled: AtomicBoolean,
    @JvmField val completer: CompleterImpl,
    @JvmField val action: WorkAction,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        try {
            completer.setValue(action.invoke())
        } catch (error: Throwable) {
            completer.setError(error)
        }
    }
}

/** A call that can be cancelled. */
fun interface CancellableCall {
    fun cancel()
}

/** Runs intents' work and is told when one is finished. */
fun interface IntentTaskRunner {
    fun finish(intent: Intent)
}

/** A request whose result URI is kept until it is delivered. */
class RequestTask {
    @JvmField
    var pendingUri: Any? = null
}

/** A permission request in flight. */
fun interface PermissionRequest {
    fun dispose()
}

/** Whether a job is done. */
fun interface DoneCheck {
    fun isDone(): Boolean
}

/** A position and the step it moves by. */
class Cursor(@JvmField var value: Long, @JvmField val step: Long) {
    companion object {
        /** [value], but not below [lower]. */
        @JvmStatic
        fun clamp(lower: Long, value: Long): Long = maxOf(lower, value)
    }
}

/**
 * A reader over a stream that grows: [offset] is where its data starts, [position] where reading is; advance reads on
 * toward a target and says whether there is more.
 */
abstract class StreamReader {
    @JvmField var finished: Boolean = false
    @JvmField var offset: Long = 0L
    @JvmField var position: Long = 0L

    /** Takes in what the stream gained since the last look. */
    abstract fun refresh()

    /** Reads from [from] up to [target]; false once the stream has no more. */
    abstract fun advance(from: Long, target: Long): Boolean
}

/** Told the device's push token, or null when it could not be had. */
fun interface TokenCallback {
    fun invoke(token: String?)
}

/** Fetches the device's push token; logs through [logger]. */
class PushTokenFetcher(@JvmField val logger: RegistryLogger) {
    private var context: android.content.Context? = null
    private val checks = ArrayList<TokenSource>()

    /** The push module's form: the app context and the two checks that Firebase messaging can be used. */
    constructor(context: android.content.Context, first: TokenSource, second: TokenSource, logger: RegistryLogger) : this(logger) {
        this.context = context
        checks.add(first)
        checks.add(second)
    }

    /** Whether a token can be asked of Firebase messaging: every check passes. */
    fun isAvailable(): Boolean = checks.all { it.passes(context) }
}

/** A scope of bindings. */
class Scope

/** Which value source a binding resolves to: 0 local, 1 cached, 2 remote, 3 static, else any. */
class SourceSpec(@JvmField val type: Int)

/** The value sources bound per scope, by class. */
class ScopedRegistry {
    private val bindings = HashMap<Scope, HashMap<Class<*>, Any?>>()

    fun put(scope: Scope, type: Class<*>, value: Any?) {
        synchronized(bindings) { bindings.getOrPut(scope) { HashMap() }[type] = value }
    }

    fun get(scope: Scope, type: Class<*>): Any? = synchronized(bindings) { bindings[scope]?.get(type) }
}

/** A value kept on the device. */
abstract class LocalValueSource : ValueSource

/** A value kept from an earlier fetch. */
abstract class CachedValueSource : ValueSource

/** A value fetched from the server. */
abstract class RemoteValueSource : ValueSource

/** A fixed value. */
abstract class StaticValueSource : ValueSource

/** What has a scope of bindings (not compose's ScopeOwner). */
interface ScopeComponent {
    fun getScope(): Scope
}
