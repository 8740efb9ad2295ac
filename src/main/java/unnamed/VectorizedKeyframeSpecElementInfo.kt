/*
 * Pairs a keyframe's vector value with its easing, and two instances are equal when both match.
 * hashCode and toString also include an arc mode fixed at 0, which is not stored.
 */
package unnamed

class VectorizedKeyframeSpecElementInfo(
    val vectorValue: AnimVector,
    val easing: EasingFunction,
) {
    override fun equals(other: Any?): Boolean {
        if (other !is VectorizedKeyframeSpecElementInfo) return false
        return vectorValue == other.vectorValue && easing == other.easing
    }

    /**
     * Computed as (vector × 31 + easing) × 31 + 0, so the fixed arc mode adds nothing to the hash.
     */
    override fun hashCode(): Int = (vectorValue.hashCode() * 31 + easing.hashCode()) * 31 + 0.hashCode()

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, " +
            "arcMode=ArcMode(value=0))"
}
