// Stand-in for Compose's platform text input session: the queued input commands, the input method
// controller they drive and the vsync frame callback, with the members the app's code uses.
package unnamed

import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager

typealias LazyHolder = Lazy<*>

enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** Commands queued since the session last ran, in order. */
class CommandQueue {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    fun add(command: TextInputCommand) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = command
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

class KeyboardController(private val view: View) {
    fun show() {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, 0)
    }

    fun hide() {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

class KeyboardHost(@JvmField val controller: KeyboardController)

class InputMethodController(@JvmField val view: View) {
    @JvmField
    val inputMethodManager: Lazy<InputMethodManager> = lazy {
        view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    @JvmField
    val keyboard = KeyboardHost(KeyboardController(view))
}

class TextInputSession(@JvmField val view: View, @JvmField val inputMethodController: InputMethodController) {
    @JvmField
    val commandQueue = CommandQueue()

    @JvmField
    var scheduledRunnable: Runnable? = null
}

/** Posts the callback to the choreographer for the next frame. */
class VsyncChoreographer(@JvmField val choreographer: Choreographer) {
    fun postVsyncCallback(callback: VsyncFrameCallback) {
        choreographer.postFrameCallback(callback)
    }
}

/** A frame callback that runs [onFrame] each vsync it is posted for. */
class VsyncFrameCallback(@JvmField val choreographer: VsyncChoreographer, private val onFrame: (Long) -> Unit) :
    Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

/** The input method controller and the text input session under the names DisposableCallback kinds 19 and 20 give them (their lazy input method manager and input connection). */
typealias ViewHolder2 = InputMethodController
typealias ViewHolder3 = TextInputSession
