package unnamed

/** An action run without arguments (ConditionalAction is one). */
interface b08 {
    fun a()
}

/** The owner a ConditionalAction acts for; no member of it is called. */
interface t00

/** A result with two forms, ek7 and cj2. */
sealed interface qn3

/** One form of a qn3 result. */
class ek7 : qn3

/** The other form of a qn3 result. */
class cj2 : qn3
