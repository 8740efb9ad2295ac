// Stand-in for the Compose pieces that SpringAnimationRunner (an updatable animate-to-zero state) names: its
// animation spec (ms, a = vectorize), the motion duration scale element and its key (ry4, y0a.k), the frame
// clock (gi5.y, o = withFrameNanos), its two frame blocks (ql, ys6) and the one-float vector (os). The stand-in
// runs no real frames: each frame block takes the remaining value to zero at once and hands the delta on.
package unnamed

import kotlin.coroutines.CoroutineContext

/** The animation spec (a spring). */
typealias ms = SpringSpecValue

/** vectorize(converter): the stand-in's spring moves no vectors, so the spec is its own vectorized form. */
@Suppress("UNUSED_PARAMETER")
fun SpringSpecValue.a(converter: VectorConverter): SpringSpecValue = this

/** One float as an animation vector (AnimationVector1D). */
typealias os = ss

/** The motion duration scale in a coroutine context: h() its scale factor. */
interface ry4 : CoroutineContext.Element {
    fun h(): Float

    override val key: CoroutineContext.Key<*> get() = y0a.k
}

/** The motion duration scale's context key. */
object y0a {
    @JvmField
    val k: CoroutineContext.Key<ry4> = object : CoroutineContext.Key<ry4> {}
}

/** The frame clock of a coroutine context. */
@Suppress("UnusedReceiverParameter")
fun gi5.y(context: CoroutineContext): FrameClock = FrameClocks.from(context)

/** withFrameNanos(block). */
suspend fun FrameClock.o(block: (Long) -> Any?): Any? = awaitFrame(block)

/**
 * A frame of animateToZero: the value reaches zero at once; the delta (value before minus after) goes to
 * [beforeFrame].
 */
class ql(
    @JvmField val runner: SpringAnimationRunner,
    @JvmField val durationScale: Float,
    @JvmField val beforeFrame: Function1<Any?, Any?>,
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        if (runner.lastFrameTime == Long.MIN_VALUE) runner.lastFrameTime = frameTimeNanos
        val delta = runner.remainingValue
        runner.remainingValue = 0f
        runner.scrollAction = os(0f)
        runner.lastFrameTime = frameTimeNanos
        beforeFrame.invoke(delta)
        return Unit
    }
}

/** The last frame of animateToZero (kind 16): what is left goes to [beforeFrame] and the value is zero. */
class ys6(
    @JvmField val kind: Int,
    @JvmField val runner: SpringAnimationRunner,
    @JvmField val beforeFrame: Function1<Any?, Any?>,
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        val delta = runner.remainingValue
        runner.remainingValue = 0f
        beforeFrame.invoke(delta)
        return Unit
    }
}
