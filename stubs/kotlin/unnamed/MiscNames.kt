// Stand-in for helpers one R8-merged class uses: argument-count checks and node updates (one merged class), element filters, pools, list and parcel helpers, a fling's constants, time marks, a byte reader, closeables.
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.widget.EdgeEffect

object CommonUtils {
    @JvmStatic fun checkMinArgs(min: Int, name: String, args: List<*>) {
        if (args.size < min) throw IllegalArgumentException("$name expects at least $min arguments, got ${args.size}")
    }

    @JvmStatic fun checkMaxArgs(name: String, max: Int, args: List<*>) {
        if (args.size > max) throw IllegalArgumentException("$name expects at most $max arguments, got ${args.size}")
    }

    @JvmStatic fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** Sets value on the current node through setter when it changed. */
    @JvmStatic fun updateNode(composer: Composer, value: Any?, setter: Function2<*, *, *>) = Asserts.set(composer, value, setter)

    /** Runs a step on the current node. */
    @JvmStatic fun applyInit(composer: Composer, block: Function1<*, *>) = Asserts.init(composer, block)
}

/** Whether an element is kept. */
fun interface ElementFilter<T> {
    fun apply(element: T): Boolean
}

/** A pool of up to size reusable char arrays. */
class Pool(@JvmField val size: Int) {
    private val arrays = ArrayDeque<CharArray>()

    fun take(length: Int): CharArray = synchronized(arrays) { arrays.removeFirstOrNull() }?.takeIf { it.size >= length } ?: CharArray(length)

    fun release(array: CharArray) {
        synchronized(arrays) { if (arrays.size < size) arrays.addLast(array) }
    }
}

/** A task's state. */
enum class TaskState { NOT_STARTED }

object EdgeEffectCompat31 {
    @JvmStatic fun distance(edgeEffect: EdgeEffect): Float = edgeEffect.distance
}

/** A fling's deceleration: ln(0.78) / ln(0.9), one less than it, and the scroll friction. */
object FlingConstants {
    @JvmField val decelerationRate: Double = Math.log(0.78) / Math.log(0.9)
    @JvmField val decelerationRateMinusOne: Double = decelerationRate - 1.0
    @JvmField val DECELERATION_RATE: Float = decelerationRate.toFloat()
    @JvmField val friction: Float = 0.015f
}

/** A layout that a node is attached to, held while attached. */
class AttachedLayout(@JvmField val node: Any?)

class LayoutHolder {
    @JvmField var layout: AttachedLayout? = null
}

class ErrorFactory {
    companion object {
        @JvmStatic fun illegalState(message: String): IllegalStateException = IllegalStateException(message)
    }
}

/** A point in time on a monotonic clock, in nanoseconds. */
class TimePoint(@JvmField val nanos: Long) {
    /** The duration from other to this (nanoseconds). */
    fun difference(other: TimePoint): Long = DurationMath.plus(nanos, -other.nanos)
}

object DurationOps {
    @JvmStatic fun compare(a: Long, b: Long): Int = a.compareTo(b)
}

/** What a parcel is read into. */
typealias ParcelPayload = Parcelable

object BundleApi34 {
    @JvmStatic fun getParcelable(bundle: Bundle, key: String, type: Class<*>): Any? = bundle.getParcelable(key, type)
}

object ListErrors {
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException("List is empty.")
}

/** Bytes read into memory. */
class DataBuffer : java.io.ByteArrayOutputStream()

/** Reads a whole resource into a buffer. */
fun interface ResourceReader {
    fun readInto(buffer: DataBuffer)
}

/** A resource that is read once and closed. */
interface ResourceSource : java.io.Closeable {
    val reader: ResourceReader
}

object Closeables {
    /** Closes after use: a failure while closing is added to the failure that ended the use, if any. */
    @JvmStatic fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }
}

/** Reads big-endian values from a byte array at a position. */
class ByteReader(@JvmField val data: ByteArray) {
    @JvmField var position = 0

    fun skip(count: Int) {
        position += count
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun readUInt24(): Int = (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readLong(): Long {
        var value = 0L
        repeat(8) { value = (value shl 8) or readUnsignedByte().toLong() }
        return value
    }
}

/** A seek table: sample numbers and their byte offsets. */
class SeekTable(@JvmField val kind: Int, @JvmField val sampleNumbers: LongArray, @JvmField val offsets: LongArray)
