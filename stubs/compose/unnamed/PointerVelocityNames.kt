// Stand-in for Compose's pointer-input and velocity internals (raw pointer events, velocity tracking, packed
// velocities, a long-keyed map) under the names the decompiled code gives them.
package unnamed

import kotlin.math.abs

/**
 * A velocity packed into a Long: x in the high 32 bits, y in the low 32 bits (each a Float's bits).
 * Callers that keep the packed Long read it through the companion's static helpers.
 */
@JvmInline
value class Velocity(val packedValue: Long) {
    operator fun minus(other: Velocity): Velocity =
        Velocity(VelocityMath.pack(getX(packedValue) - getX(other.packedValue), getY(packedValue) - getY(other.packedValue)))

    override fun toString(): String = asString(packedValue)

    companion object {
        val Zero: Velocity = Velocity(0L)

        @JvmStatic
        fun getX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun getY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

        @JvmStatic
        fun asString(packed: Long): String = "(" + getX(packed) + ", " + getY(packed) + ") px/sec"
    }
}

object VelocityMath {
    /** Packs [x] and [y] as [Velocity] reads them. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * The samples of one axis (time in ms, position in px), up to the last [HISTORY] within [HORIZON_MS]
 * of the newest: [calculateVelocity] is the slope of their least-squares line, in px per second,
 * bounded by the maximum that it is given.
 */
class AxisVelocityTracker {
    private val times = LongArray(HISTORY)
    private val positions = FloatArray(HISTORY)
    private var count = 0
    private var next = 0

    fun addDataPoint(timeMillis: Long, position: Float) {
        times[next] = timeMillis
        positions[next] = position
        next = (next + 1) % HISTORY
        if (count < HISTORY) count++
    }

    fun resetTracking() {
        count = 0
        next = 0
    }

    fun calculateVelocity(maximumVelocity: Float): Float {
        if (count < 2) return 0f
        val newest = times[(next - 1 + HISTORY) % HISTORY]
        var n = 0
        var sumT = 0.0
        var sumX = 0.0
        var sumTT = 0.0
        var sumTX = 0.0
        for (i in 0 until count) {
            val index = (next - 1 - i + 2 * HISTORY) % HISTORY
            val age = newest - times[index]
            if (age > HORIZON_MS) break
            val t = -age / 1000.0
            val x = positions[index].toDouble()
            sumT += t
            sumX += x
            sumTT += t * t
            sumTX += t * x
            n++
        }
        if (n < 2) return 0f
        val denominator = n * sumTT - sumT * sumT
        if (denominator == 0.0) return 0f
        val velocity = ((n * sumTX - sumT * sumX) / denominator).toFloat()
        return if (abs(velocity) > maximumVelocity) Math.copySign(maximumVelocity, velocity) else velocity
    }

    private companion object {
        const val HISTORY = 20
        const val HORIZON_MS = 100L
    }
}

/** Velocity tracking on both axes. */
class VelocityTracker2D {
    @JvmField
    val xTracker = AxisVelocityTracker()

    @JvmField
    val yTracker = AxisVelocityTracker()
}

/** A map from Long keys (pointer ids) to values; [put] takes the value first, as the callers call it. */
class LongObjectMap(initialCapacity: Int) {
    private val map = HashMap<Long, Any?>(initialCapacity.coerceAtLeast(0))

    /** With no capacity given (the marker argument), the default capacity. */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this(16)

    fun get(key: Long): Any? = map[key]

    fun put(value: Any?, key: Long) {
        map[key] = value
        layOut()
    }

    fun remove(key: Long): Any? = map.remove(key).also { layOut() }

    fun clear() {
        map.clear()
        layOut()
    }

    val size: Int
        get() = map.size

    /**
     * The values in slots, as the callers walk them: controls holds one marker byte a slot, 8 slots a word (a byte
     * below 128 = the slot holds values[slot], 0x80 = empty); the last word scanned has 7 slots, a final word ends it.
     */
    @JvmField var values: Array<Any?> = arrayOfNulls(8)
    @JvmField var controls: LongArray = longArrayOf(EMPTY_WORD, EMPTY_WORD)

    private fun layOut() {
        val groups = maxOf(1, (map.size + 8) / 8)
        val slots = arrayOfNulls<Any?>(groups * 8)
        val words = LongArray(groups + 1) { EMPTY_WORD }
        var slot = 0
        for (value in map.values) {
            slots[slot] = value
            words[slot shr 3] = words[slot shr 3] and (0xffL shl ((slot and 7) * 8)).inv()
            slot++
        }
        values = slots
        controls = words
    }

    private companion object {
        const val EMPTY_WORD: Long = -0x7f7f7f7f7f7f7f80L
    }
}

/** Converts a position on the screen (packed x/y) into the layout's local coordinates. */
fun interface PositionMapper {
    fun screenToLocal(positionOnScreen: Long): Long
}

/** One pointer as the platform event reports it. */
class PointerSample(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Int,
    @JvmField val historical: ArrayList<Any?>,
    @JvmField val scrollDelta: Long,
    // The change's scale factor, pan offset and history time, as PointerChange takes them
    @JvmField val originalPosition: Float,
    @JvmField val flags: Long,
    @JvmField val extras: Long,
)

/** A platform pointer event: its pointers. */
class RawPointerEvent(@JvmField val pointers: List<PointerSample>)

/** What is kept of a pointer that is down, for its next change. */
class PointerState(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)

/** The changes of one event by pointer id, with the platform event they came from. */
class ProcessedPointerEvent(@JvmField val changes: LongObjectMap, @JvmField val raw: RawPointerEvent)

/** A rectangle in whole pixels. */
class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
