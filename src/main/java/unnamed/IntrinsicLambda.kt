package unnamed

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for the graph's moves, picked by kind: leaving the start screen (8 to main,
 * 10 to sign-in) or onboarding (7, 11 to main) takes that screen off the back stack; going back to
 * start from sign-in (9) takes the sign-in graph off.
 */
class IntrinsicLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        val builder = target as NavOptionsBuilder
        when (kind) {
            8, 10 -> builder.popUpTo("start") { inclusive = true }
            7, 11 -> builder.popUpTo("onboarding") { inclusive = true }
            9 -> builder.popUpTo("auth/{auth_type}") { inclusive = true }
            else -> throw IllegalArgumentException("No navigation options of kind $kind")
        }
    }
}
