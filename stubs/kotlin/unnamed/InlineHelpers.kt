// Stand-in for helpers the Kotlin compiler inlines into the decompiled code: a `when` that matched no branch, and the integer arithmetic of a frame-size formula.
package unnamed

object InlineHelpers {
    /** The error an exhaustive `when` throws when no branch matched: (composer, group key, isNode). */
    @JvmStatic fun branchError(composer: Any?, key: Int, isNode: Boolean): NoWhenBranchMatchedException = NoWhenBranchMatchedException()

    /** a * b / divisor + addend, in integer arithmetic. */
    @JvmStatic fun scaledAdd(a: Int, b: Int, divisor: Int, addend: Int): Int = a * b / divisor + addend
}
