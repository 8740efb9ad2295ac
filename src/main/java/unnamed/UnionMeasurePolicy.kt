/*
 * Combines two intrinsic size providers by asking both and taking the larger value for each of the
 * four intrinsic measurements. The result is never smaller than either part. Equality and hash
 * depend on which provider is first.
 */
package unnamed

import androidx.compose.ui.unit.Density

class UnionMeasurePolicy(
    val first: IntrinsicSizeProvider,
    val second: IntrinsicSizeProvider,
) : IntrinsicSizeProvider {

    override fun minIntrinsicWidth(
        density: Density,
    ): Int {
        val m1 = first.minIntrinsicWidth(density)
        val m2 = second.minIntrinsicWidth(density)
        // Example: min widths 40 and 60 give 60.
        return maxOf(m1, m2)
    }

    override fun minIntrinsicHeight(
        density: Density,
        direction: LayoutDirectionMode,
    ): Int {
        val m1 = first.minIntrinsicHeight(density, direction)

        val m2 = second.minIntrinsicHeight(density, direction)
        return maxOf(m1, m2)
    }

    override fun maxIntrinsicWidth(
        density: Density,
    ): Int {
        val m1 = first.maxIntrinsicWidth(density)
        val m2 = second.maxIntrinsicWidth(density)
        return maxOf(m1, m2)
    }

    override fun maxIntrinsicHeight(
        density: Density,
        direction: LayoutDirectionMode,
    ): Int {
        val m1 = first.maxIntrinsicHeight(density, direction)
        val m2 = second.maxIntrinsicHeight(density, direction)
        return maxOf(m1, m2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionMeasurePolicy) return false

        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Swapping first and second changes the hash, and such objects are also unequal.
        return first.hashCode() + 31 * second.hashCode()
    }

    /**
     * Prints as the two parts joined by a union sign, for example (a ∪ b).
     */
    override fun toString(): String = "($first ∪ $second)"
}
