/*
 * Holds two nullable values and exposes them through the Tuple interface.
 */
package unnamed

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?) : Tuple {

    override fun getFirst(): Any? = first

    override fun getSecond(): Any? = second

    override fun equals(other: Any?): Boolean {
        // Accepts any Tuple, not only ValuePair. Both elements are compared with ==, so two nulls
        // match.
        if (other is Tuple) {
            val tuple = other
            return first == tuple.getFirst() && second == tuple.getSecond()
        }
        return false
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
