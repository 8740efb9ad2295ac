// Stand-in for Compose's focus manager, keyboard controller and keyboard actions as a text field's IME action handler reaches them (the stand-in keeps no focus and shows no keyboard).
package unnamed

/** The focus manager (x97) under the IME handler's name. */
typealias nx2 = x97

/** Moves the focus in [direction]; the stand-in keeps no focus, so none moves. */
fun FocusManagerImpl.g(direction: Int, force: Boolean): Boolean = false

/** The software keyboard controller: a() hides the keyboard (the stand-in shows none). */
class ny1 {
    @JvmField var visible = false

    fun a() { visible = false }
}

/** Keyboard actions: a, the Done action; b, the second action the field was given. */
@Suppress("UNCHECKED_CAST")
val e54.a: ((ImeActionHandler) -> Unit)? get() = onDone as ((ImeActionHandler) -> Unit)?

@Suppress("UNCHECKED_CAST")
val e54.b: ((ImeActionHandler) -> Unit)? get() = onGo as ((ImeActionHandler) -> Unit)?

/** Moves the focus on a fling (a rotary or TV fling gesture): its host view, whether it is disabled, and its axis (1 horizontal, 2 vertical). */
class FlingFocusHandler {
    @JvmField var host: Any? = null
    @JvmField var disabled = false
    @JvmField var orientation = 0
}
