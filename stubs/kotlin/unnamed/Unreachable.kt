// Stand-in for the Kotlin compiler's throws at places that must not be reached: a when without a matching branch, a Nothing-typed call that returned.
package unnamed

object Unreachable {
    @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic fun nothingReturned(): Nothing = throw KotlinNothingValueException()
    /** A branch the compiler marked as never taken. */
    @JvmStatic fun fail(): Nothing = throw IllegalStateException("Unreachable code was reached")
}
