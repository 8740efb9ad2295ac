/*
 * Runs an integer IME action. A callback from keyboardActions runs when one exists; otherwise some
 * actions fall back to moving focus or calling the keyboard controller. Both lateinit fields must
 * be set before runImeAction, because most action values read keyboardActions.
 */
package unnamed

class ImeActionHandler(val keyboardController: x97?) {

    lateinit var focusManager: nx2

    lateinit var keyboardActions: e54

    fun runImeAction(imeAction: Int): Boolean {
        // Only 7 and 3 can yield a callback. 0 and 1 yield none without reading keyboardActions,
        // and values above 7 or below 0 throw.
        val action: ((ImeActionHandler) -> Unit)? = when (imeAction) {
            7 -> keyboardActions.a
            2, 6, 5 -> {
                // No callback for these actions, but keyboardActions must still be set
                keyboardActions
                null
            }
            3 -> keyboardActions.b
            4 -> {
                keyboardActions
                null
            }
            1, 0 -> null
            else -> error("invalid ImeAction")
        }
        if (action != null) {
            action.invoke(this)
            return true
        } else {
            // Without a callback, 6 and 5 move focus through g with 1 and 2 and report the action
            // as handled. 7 calls the controller only if one was given, and everything else
            // returns false.
            when (imeAction) {
                6 -> {
                    ((focusManager as FocusManagerImpl)).g(1, true)
                    return true
                }
                5 -> {
                    val focusManager = focusManager as FocusManagerImpl
                    focusManager.g(2, true)
                    return true
                }
                7 -> {
                    val controller = keyboardController
                    if (controller != null) {
                        ((controller as ny1)).a()
                        return true
                    }
                }
            }
        }
        return false
    }
}
