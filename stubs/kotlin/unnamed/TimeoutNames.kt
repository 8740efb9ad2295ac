// Stand-in for kotlinx.coroutines' timeout and producer internals and kotlin-stdlib's string helpers under their shortened names (AdUtils' withTimeout, awaitClose, messages): a timer on a daemon thread cancels the timed block's job.
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/** Rounding: a a double, b a float, to the nearest int. */
object po4 {
    @JvmStatic fun a(value: Double): Int = value.roundToInt()
    @JvmStatic fun b(value: Float): Int = value.roundToInt()
}

/** String building: j a prefix and an int, m five parts. */
object dw8 {
    @JvmStatic fun j(value: Int, prefix: String): String = prefix + value
    @JvmStatic fun m(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e
}

/** String building: n a builder with two more parts, D and l three parts. */
object yr8 {
    @JvmStatic fun n(builder: StringBuilder, b: String, c: String): String = builder.append(b).append(c).toString()
    @JvmStatic fun D(a: String, b: String, c: String): String = a + b + c
    @JvmStatic fun l(a: String, b: String, c: String): String = a + b + c
    @JvmStatic fun j(value: Long, prefix: String): String = prefix + value
}

/** q: a builder starting with text; m: text with two replacements (a by b, then c by d). */
object hl1 {
    @JvmStatic fun q(text: String): StringBuilder = StringBuilder(text)
    @JvmStatic fun m(text: String, a: String, b: String, c: String, d: String): String = text.replace(a, b).replace(c, d)
}

/** A JSON failure with an optional hint of how to allow what failed. */
open class y14(message: String, @JvmField val hint: String?) :
    kotlinx.serialization.SerializationException(if (hint == null) message else message + "\n" + hint) {
    /** mask bit 2: no hint. */
    constructor(message: String, hint: String?, mask: Int) : this(message, if (mask and 2 != 0) null else hint)
}

/** A JSON lexer's position (b) and its failure at a position (p). */
open class e1(@JvmField val source: CharSequence) {
    @JvmField var b: Int = 0

    fun p(position: Int, message: String, hint: String): Nothing =
        throw y14("Unexpected JSON token at offset $position: $message\nJSON input: $source", hint)
}

/** Diagnostics that a failure may carry: a its entries, b whether they are only checked. */
class x41(@JvmField val a: List<*>, @JvmField val b: Boolean)

/** One diagnostics entry. */
class y41(@JvmField val text: String)

/** The diagnostics attached to a failure as a suppressed exception. */
class i02(@JvmField val info: x41?) : RuntimeException("Diagnostics: " + info?.a)

/** A failure and its causes, outermost first. */
class CauseChain {
    fun b(error: Throwable): List<Throwable> {
        val causes = ArrayList<Throwable>()
        var current: Throwable? = error
        while (current != null && current !in causes) {
            causes.add(current)
            current = current.cause
        }
        return causes
    }
}

val dra.c: CauseChain get() = CauseChain()

/** Adds a failure to another as suppressed. */
fun ok2.a(error: Throwable, other: Throwable) = error.addSuppressed(other)

/** A reference to one value (a), as captured lambdas share it. */
class ee6(@JvmField val kind: Int) {
    @JvmField var a: Any? = null
}

/** A producer coroutine's scope, and the coroutine itself with its channel (f). */
interface j66 {
    val f: SendChannel<*>
}

/** Runs handler when the channel closes. */
fun SendChannel<*>.A(handler: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    invokeOnClose(handler as (Throwable?) -> Unit)
}

/** The interception of a continuation. */
object uw3 {
    @JvmStatic fun b(continuation: Continuation<*>): Continuation<*> = continuation.intercepted()
}

/**
 * A continuation waited on once: s() gives COROUTINE_SUSPENDED, or the value when it was resumed first;
 * a later resumption resumes the waiting delegate.
 */
class or0(@JvmField val mode: Int, @JvmField val delegate: Continuation<*>) : Continuation<Any?> {
    private val decision = AtomicInteger(0)
    private var result: Result<Any?>? = null

    override val context: CoroutineContext get() = delegate.context

    /** Cancellation of the delegate's job is seen through the channel's close handler. */
    fun u() {}

    fun s(): Any? {
        if (decision.compareAndSet(0, 1)) return COROUTINE_SUSPENDED
        return result!!.getOrThrow()
    }

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        if (!decision.compareAndSet(0, 2)) {
            @Suppress("UNCHECKED_CAST")
            (delegate as Continuation<Any?>).resumeWith(result)
        }
    }
}

/** Handlers: kind 5 resumes the waiting continuation with Unit. */
class om0(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(cause: Any?) {
        when (kind) {
            5 -> (target as or0).resumeWith(Result.success(Unit))
            else -> throw IllegalArgumentException("No handler of kind $kind")
        }
    }
}

/** The block timed out: a the timed coroutine. */
class wv7(message: String, @JvmField val a: Any?) : kotlinx.coroutines.CancellationException(message)

/** A timed block's coroutine: (g the time in ms, f the caller's continuation); e its context, with its own job. */
class xv7(@JvmField val g: Long, @JvmField val f: Continuation<Any?>) : Runnable, CoroutineScope {
    @JvmField val job: CompletableJob = Job(f.context[Job])
    @JvmField val e: CoroutineContext = f.context + job
    private val done = AtomicBoolean(false)

    override val coroutineContext: CoroutineContext get() = e

    /** The block finished: true when the time had not run out first. */
    fun finish(): Boolean {
        if (!done.compareAndSet(false, true)) return false
        job.complete()
        return true
    }

    /** The block finished after suspending: the caller is resumed with its result. */
    fun resume(result: Result<Any?>) {
        if (finish()) f.resumeWith(result)
    }

    /** The time ran out: the block's job is cancelled and the caller resumed with the timeout. */
    override fun run() {
        if (!done.compareAndSet(false, true)) return
        val timeout = wv7("Timed out waiting for $g ms", this)
        job.cancel(timeout)
        f.resumeWith(Result.failure(timeout))
    }
}

/** A scheduler of timeouts on a daemon thread. */
class TimeoutScheduler {
    fun e(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val future = executor.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposableHandle { future.cancel(false) }
    }

    companion object {
        private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "timeouts").apply { isDaemon = true }
        }
        internal val instance = TimeoutScheduler()
    }
}

/** x: the timeout scheduler of a context; R: a duration (its raw form: the value shifted left once, bit 0 set for ms, clear for ns) in ms, rounded up. */
object zt6 {
    @JvmStatic fun x(context: CoroutineContext): TimeoutScheduler = TimeoutScheduler.instance

    @JvmStatic fun R(duration: Long): Long {
        val value = duration shr 1
        if (value <= 0L) return 0L
        return if (duration and 1L != 0L) value else (value + 999_999L) / 1_000_000L
    }
}

/** Disposes a handle once its coroutine completes. */
class q42(@JvmField val handle: DisposableHandle) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

object er1 {
    @JvmStatic fun Q(coroutine: xv7, onCancelling: Boolean, handler: q42) {
        coroutine.job.invokeOnCompletion(handler)
    }
}

/** Starts a timed block in the caller's thread with the timed coroutine as receiver; its result at once, or COROUTINE_SUSPENDED. */
fun s0a.E(coroutine: xv7, flag: Boolean, receiver: Any?, block: Function2<*, *, *>): Any? {
    val completion = object : Continuation<Any?> {
        override val context: CoroutineContext get() = coroutine.e
        override fun resumeWith(result: Result<Any?>) = coroutine.resume(result)
    }
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        if (coroutine.finish()) throw e
        return COROUTINE_SUSPENDED
    }
    if (result === COROUTINE_SUSPENDED) return result
    return if (coroutine.finish()) result else COROUTINE_SUSPENDED
}

/** The logging marker of the calling site. */
object y2b {
    @JvmField val a: Any = Any()
}

/** The calling thread's context, carried to the executor's thread: its context class loader. */
object b1b {
    @JvmStatic fun a(): ClassLoader? = Thread.currentThread().contextClassLoader
}

/** Logging tasks: kind 7 logs (level, error, message with args formatted leniently) to the lenient-format logger. */
class ks0(
    @JvmField val kind: Int, @JvmField val level: java.util.logging.Level, @JvmField val error: Exception?,
    @JvmField val message: String, @JvmField val args: Array<out Any?>, @JvmField val flag: Boolean,
) : Runnable {
    /** Each "%s" takes the next argument; arguments left over follow in brackets. */
    private fun format(template: String, args: Array<out Any?>): String {
        val out = StringBuilder()
        var start = 0
        var index = 0
        while (index < args.size) {
            val at = template.indexOf("%s", start)
            if (at == -1) break
            out.append(template, start, at).append(args[index++].toString())
            start = at + 2
        }
        out.append(template, start, template.length)
        if (index < args.size) out.append(args.drop(index).joinToString(", ", " [", "]"))
        return out.toString()
    }

    override fun run() {
        when (kind) {
            7 -> java.util.logging.Logger.getLogger("com.google.common.base.Strings")
                .log(level, format(message, args), error)
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}

/** Runs a task on the executor's thread with the caller's context (kind 20); the reference keeps the thread it ran on. */
class a91(@JvmField val ref: ee6, @JvmField val context: ClassLoader?, @JvmField val task: Runnable, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val thread = Thread.currentThread()
        val previous = thread.contextClassLoader
        ref.a = thread
        thread.contextClassLoader = context
        try {
            task.run()
        } finally {
            thread.contextClassLoader = previous
        }
    }
}
