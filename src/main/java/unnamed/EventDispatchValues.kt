package unnamed

/*
 * The fixed events that EventDispatchAction's click handlers send, under the names that it uses.
 * Its only callers are ComposeLambdaWrapper's buttons of screens of which the program holds
 * nothing more, so what each event means is not known: each is a distinct value, with only the
 * constants that EventDispatchAction sends.
 */

enum class ClickEvents { FIRST, FIFTH, SIXTH }

enum class NavigationEvents { FIRST, SECOND }

enum class PromptEvent { FIRST, SECOND, THIRD }

enum class ChoiceEvents { FIRST, SECOND, THIRD }

enum class StatusEvents { FIRST, SECOND, THIRD }

object ShowEvents

object DismissEvents

object ResultEvents

object ScreenEvents

object LoadEvents

object ErrorEvents

object RetryEvents

object SwipeEvents

/** A message event with its text (EventDispatchAction 26 sends an empty one). */
open class StatusMessage(@JvmField val text: String)
