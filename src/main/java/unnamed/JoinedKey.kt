/*
 * Pairs a nullable Int with any value as a hashable data-class key.
 */
package unnamed

data class JoinedKey(val left: Int?, val right: Any?) {
    // Enums hash by ordinal
    override fun hashCode(): Int = left.hashCode() * 31 + when (right) {
        is Enum<*> -> right.ordinal
        null -> 0
        else -> right.hashCode()
    }
}
