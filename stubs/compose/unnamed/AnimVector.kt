// Stand-in for Compose's AnimationVector, Easing and VectorizedAnimationSpec: the values an animation moves, the curve and the spec it moves them by (the stand-in runs no frames).
package unnamed

/** The values that an animation moves, one float per dimension. */
abstract class AnimVector

/** Maps a fraction of an animation's time to a fraction of its way. */
fun interface EasingFunction {
    fun transform(fraction: Float): Float
}

/** How an animation moves its vector of values over time (in nanoseconds). */
interface VectorAnimationSpec {
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long
    fun getValueFromNanos(time: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun getVelocityFromNanos(time: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun isInfinite(): Boolean
}
