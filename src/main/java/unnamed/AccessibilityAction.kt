/*
 * Pairs an optional label with an optional Boolean-returning action function.
 */
package unnamed

data class AccessibilityAction(
    val label: String?,

    val action: Function<Boolean>?
)
