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
    }

    fun remove(key: Long): Any? = map.remove(key)

    val size: Int
        get() = map.size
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
