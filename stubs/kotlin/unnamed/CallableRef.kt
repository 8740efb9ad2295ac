// Stand-in for Kotlin's callable references as the decompiled code casts to them (kotlin.jvm.internal.CallableReference): the bound method references (ReflectedFunction) are these.
package unnamed

/** A reference to a callable: a bound method reference. */
interface CallableRef

/** A bound method reference to a formatter's method. */
typealias FormatterReference = ReflectedFunction

/** The compiler's failure when a when without else matched no branch. */
object Branches {
    @JvmStatic fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranchMatched(): Nothing = noMatch()
}
