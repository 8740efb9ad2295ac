package unnamed

/** A condition that is checked when asked (TypeCheckCondition is one). */
interface Condition {
    fun a(): Boolean
}

/** Checks whether a value (t94) fits at an index. */
interface x94 {
    fun Q0(value: t94, index: Int): Boolean
}

/** The value an x94 checks. */
interface t94
