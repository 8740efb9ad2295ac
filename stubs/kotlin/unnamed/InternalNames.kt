// Stand-in for kotlin-stdlib and kotlinx.coroutines helpers under the names one R8-merged class uses: a four-value tuple, Duration's arithmetic on its packed Long, joinToString, coerceIn, sortWith, the reflective-creation failures, and the reusable cancellable continuation's calls.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.time.DurationUnit

/** Four values. */
data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

/** The time units of a duration. */
typealias TimeUnitKind = DurationUnit

/** Durations as the decompiled code holds them: a Long of nanoseconds, saturating at the Long range. */
object DurationMath {
    @JvmStatic fun plus(a: Long, b: Long): Long {
        val sum = a + b
        // Overflow only when both have the same sign and the sum's sign differs.
        if ((a xor sum) and (b xor sum) < 0) return if (a < 0) Long.MIN_VALUE else Long.MAX_VALUE
        return sum
    }

    @JvmStatic fun wholeMillis(duration: Long): Long = duration / 1_000_000L
}

/** Conversions: a value in a unit to a duration (nanoseconds), and a string resource read in a composition. */
object Conversions {
    @JvmStatic fun toDuration(value: Long, unit: TimeUnitKind): Long {
        val nanosPerUnit = when (unit) {
            DurationUnit.NANOSECONDS -> 1L
            DurationUnit.MICROSECONDS -> 1_000L
            DurationUnit.MILLISECONDS -> 1_000_000L
            DurationUnit.SECONDS -> 1_000_000_000L
            DurationUnit.MINUTES -> 60_000_000_000L
            DurationUnit.HOURS -> 3_600_000_000_000L
            DurationUnit.DAYS -> 86_400_000_000_000L
        }
        val nanos = value * nanosPerUnit
        if (value != 0L && (nanos / nanosPerUnit != value)) return if (value < 0) Long.MIN_VALUE else Long.MAX_VALUE
        return nanos
    }

    @JvmStatic fun stringResource(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
}

/** joinToString: (elements, separator or ", ", transform, defaults). */
object Joiners {
    @JvmStatic fun join(elements: Iterable<*>, separator: String?, transform: Function1<*, *>?, defaults: Int): String {
        @Suppress("UNCHECKED_CAST")
        val f = transform as Function1<Any?, Any?>?
        return elements.joinToString(separator ?: ", ") { f?.invoke(it)?.toString() ?: it.toString() }
    }
}

/** A path the code does not support. */
object Unsupported {
    @JvmStatic fun fail(): Nothing = throw UnsupportedOperationException("Not supported")
}

object FloatRanges {
    @JvmStatic fun coerce(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

object ListSorting {
    @JvmStatic fun sortWith(comparator: Comparator<*>, list: MutableList<*>) {
        @Suppress("UNCHECKED_CAST")
        (list as MutableList<Any?>).sortWith(comparator as Comparator<Any?>)
    }
}

/** The failure when a class cannot be made through its no-argument constructor. */
object InstanceErrors {
    @JvmStatic fun creationFailed(message: String, type: Class<*>, cause: Throwable): Nothing =
        throw RuntimeException(message + type, cause)
}

object ClassErrors {
    @JvmStatic fun failForClass(type: Class<*>, message: String): Nothing = throw RuntimeException(message + type)
}

/**
 * A cancellable continuation of a resume mode (1 cancellable, 2 reusable) for a delegate, as
 * kotlinx.coroutines builds it for suspendCancellableCoroutine.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun Continuation2(resumeMode: Int, delegate: kotlin.coroutines.Continuation<Any?>?): kotlinx.coroutines.CancellableContinuation<Any?> =
    kotlinx.coroutines.CancellableContinuationImpl(delegate!!, resumeMode)

/** A suspend function's own frame holds no reusable cancellable continuation (only a dispatched one does). */
fun ContinuationImpl.claimReusable(): kotlin.coroutines.Continuation<Any?>? = null

/** Makes a claimed reusable continuation ready again; true when it could be reused. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun kotlin.coroutines.Continuation<Any?>.resetReusable(): Boolean =
    (this as? kotlinx.coroutines.CancellableContinuationImpl<*>)?.resetStateReusable() ?: false

/** A string template of a prefix and a value, as the compiler's concatenation helper is called. */
fun StringResources.concat(value: Any?, prefix: String): String = prefix + value
