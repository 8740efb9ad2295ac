// Stand-in for androidx.emoji2's EmojiCompat and EditText helper (renamed): no emoji font is loaded or needed here, so loading counts as done at once and text keeps its emoji as typed.
package unnamed

import android.text.Editable
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.MutableState
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The emoji loader (EmojiCompat): its load state and who waits for it. */
class EmojiLoader private constructor() {
    /** Told once loading is over. */
    interface InitCallback {
        fun onInitialized()

        fun onFailed(error: Throwable?) {}
    }

    @JvmField
    val initLock = ReentrantReadWriteLock()

    @JvmField
    val initCallbacks: MutableSet<InitCallback> = LinkedHashSet()

    /** 0 loading, 1 loaded, 2 failed: there is nothing to load, so it is loaded. */
    fun loadState(): Int = LOAD_STATE_SUCCEEDED

    /** Tells callback when loading is over: at once, as it is. */
    fun registerInitCallback(callback: InitCallback) {
        initLock.writeLock().lock()
        try {
            initCallbacks.add(callback)
        } finally {
            initLock.writeLock().unlock()
        }
        if (loadState() == LOAD_STATE_SUCCEEDED) callback.onInitialized()
    }

    companion object {
        const val LOAD_STATE_SUCCEEDED = 1

        private val instance = EmojiLoader()

        @JvmStatic
        fun get(): EmojiLoader = instance
    }
}

/** Sets state to true once emoji are loaded. */
class EmojiLoadCallback(@JvmField val state: MutableState<Boolean>, @JvmField val owner: Any?) : EmojiLoader.InitCallback {
    override fun onInitialized() {
        state.value = true
    }
}

/** An edit field's emoji helper (EmojiEditTextHelper): its internals (bundle) hold the text watcher. */
class EmojiEditHelper(@JvmField val bundle: Any?)

/** Watches an edit field's text to replace emoji once loaded; here the text stays as typed. */
class EmojiWatcher(@JvmField val editText: EditText) {
    @JvmField
    var enabled = true

    /** The load callback registered while waiting for the loader, or null. */
    @JvmField
    var initCallback: EmojiLoader.InitCallback? = null

    companion object {
        /** Processes the field's text when the watcher is enabled and emoji are loaded: nothing to replace here. */
        @JvmStatic
        fun processOnEnable(editText: EditText?, loadState: Int) {}
    }
}

/** A key listener that hands every key to the wrapped one (emoji are deleted as the wrapped listener does). */
class EmojiKeyWrapper(@JvmField val wrapped: KeyListener) : KeyListener {
    override fun getInputType(): Int = wrapped.inputType

    override fun onKeyDown(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?): Boolean = wrapped.onKeyDown(view, text, keyCode, event)

    override fun onKeyUp(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?): Boolean = wrapped.onKeyUp(view, text, keyCode, event)

    override fun onKeyOther(view: View?, text: Editable?, event: KeyEvent?): Boolean = wrapped.onKeyOther(view, text, event)

    override fun clearMetaKeyState(view: View?, content: Editable?, states: Int) = wrapped.clearMetaKeyState(view, content, states)
}
