/*
 * Delays a wrapped animation spec by offset nanoseconds. Before the offset, the value and velocity
 * stay at their starting ones; after it, the delegate runs with the time shifted back by the
 * offset.
 */
package unnamed

class OffsetTextFilter(
    val delegate: VectorAnimationSpec,
    val offset: Long,
) : VectorAnimationSpec {
    /**
     * The offset is added to the delegate's duration: offset 100 and delegate 300 give 400.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return this.offset + this.delegate.getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(time: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // With offset 100, time 50 returns initialValue, and time 150 asks the delegate for time
        // 50.
        if ((time < this.offset)) {
            return initialValue
        }
        return this.delegate.getValueFromNanos(
            time - this.offset,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun getVelocityFromNanos(time: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Before the offset the initial velocity is returned, matching the value held at
        // initialValue.
        if ((time < this.offset)) {
            return initialVelocity
        }
        return this.delegate.getVelocityFromNanos(
            time - this.offset,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun isInfinite(): Boolean {
        return this.delegate.isInfinite()
    }

    override fun equals(other: Any?): Boolean {
        return (other is OffsetTextFilter)
                && other.offset == this.offset && other.delegate == this.delegate
    }

    /**
     * Uses the same two values that equals compares.
     */
    override fun hashCode(): Int = this.delegate.hashCode() * 31 + offset.hashCode()
}
