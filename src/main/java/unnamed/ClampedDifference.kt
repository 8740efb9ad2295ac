/*
 * Reports each of the four intrinsic measurements as the first provider's value minus the second
 * provider's value, never below zero. Every method asks both providers with the same arguments,
 * subtracts the second result from the first and turns a negative result into 0. Equality and
 * hashing are based on the two providers in order, so identical pairings count as one value.
 */
package unnamed

class ClampedDifference(
    val first: IntrinsicSizeProvider,
    val second: IntrinsicSizeProvider,
) : IntrinsicSizeProvider {

    override fun minIntrinsicWidth(density: ScreenDensity): Int {
        val firstValue = first.minIntrinsicWidth(density)
        val secondValue = second.minIntrinsicWidth(density)

        // For example, first 120 and second 40 give 80, while first 30 and second 50 give -20,
        // which is clamped to 0.
        val difference = firstValue - secondValue

        return if (difference < 0) {
            0
        } else {
            difference
        }
    }

    /**
     * Both providers receive the same layout direction unchanged, so neither is measured in a
     * different direction.
     */
    override fun minIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode): Int {
        val firstValue = first.minIntrinsicHeight(density, layoutDirection)
        val secondValue = second.minIntrinsicHeight(density, layoutDirection)

        val difference = firstValue - secondValue

        return if (difference < 0) {
            0
        } else {
            difference
        }
    }

    /**
     * Max values are clamped on their own terms, with no link to the min results. A max may
     * therefore come out 0 while the matching min is positive.
     */
    override fun maxIntrinsicWidth(density: ScreenDensity): Int {
        val firstValue = first.maxIntrinsicWidth(density)
        val secondValue = second.maxIntrinsicWidth(density)

        val difference = firstValue - secondValue

        return if (difference < 0) {
            0
        } else {
            difference
        }
    }

    override fun maxIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode): Int {
        val firstValue = first.maxIntrinsicHeight(density, layoutDirection)
        val secondValue = second.maxIntrinsicHeight(density, layoutDirection)

        val difference = firstValue - secondValue

        return if (difference < 0) {
            0
        } else {
            difference
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ClampedDifference) {
            return false
        }

        // The order of the pair matters: (a - b) and (b - a) are not equal, because subtraction
        // does not commute.
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()

        return result
    }

    override fun toString(): String {
        // Shows the pair as a subtraction, for example "(x - y)".
        return "($first - $second)"
    }
}
