package unnamed

/**
 * The four measurements each take the larger result of the two policies, so the union is never
 * smaller than either one.
 */
class UnionMeasurePolicy(
    val first: ol8,
    val second: ol8,
) : ol8 {

    override fun a(
        density: dz1,
    ): Int {
        val m1 = first.a(density)
        val m2 = second.a(density)
        return maxOf(m1, m2)
    }

    override fun b(
        density: dz1,
        direction: e74,
    ): Int {
        val m1 = first.b(density, direction)

        val m2 = second.b(density, direction)
        return maxOf(m1, m2)
    }

    override fun c(
        density: dz1,
    ): Int {
        val m1 = first.c(density)
        val m2 = second.c(density)
        return maxOf(m1, m2)
    }

    override fun d(
        density: dz1,
        direction: e74,
    ): Int {
        val m1 = first.d(density, direction)
        val m2 = second.d(density, direction)
        return maxOf(m1, m2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionMeasurePolicy) return false

        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Order counts: swapping first and second changes the hash and makes equals false, even
        // though every measurement stays the same.
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String = "($first ∪ $second)"
}
