// Stand-in for androidx.navigationevent as activity's back handling uses it (BackNavigationHandler): a dispatcher of back
// events to handlers, newest enabled first, and the handler that forwards them to an OnBackPressedCallback.
package unnamed

import androidx.activity.OnBackPressedCallback
import java.util.concurrent.CopyOnWriteArrayList

/** Receives back events from the dispatcher it was added to. */
open class NavigationCallback {
    @JvmField var isEnabled: Boolean = true
    internal var dispatcher: NavigationDispatcher? = null

    open fun onBack() {
    }

    /** Leaves the dispatcher it was added to. */
    fun detach() {
        dispatcher?.handlers?.remove(this)
        dispatcher = null
    }
}

class NavigationDispatcher {
    internal val handlers = CopyOnWriteArrayList<NavigationCallback>()

    /** Hands a back event to the newest enabled handler; false when none takes it. */
    fun dispatchBack(): Boolean {
        val handler = handlers.lastOrNull { it.isEnabled } ?: return false
        handler.onBack()
        return true
    }

    companion object {
        @JvmStatic
        fun addHandler(dispatcher: NavigationDispatcher, handler: NavigationCallback) {
            handler.detach()
            handler.dispatcher = dispatcher
            dispatcher.handlers.add(handler)
        }
    }
}

/** What a back callback's handler is made from: its owner (may be null) and the callback. */
class BackCallbackInput(@JvmField val owner: Any?, @JvmField val callback: OnBackPressedCallback)

/** Forwards back events to an OnBackPressedCallback while that callback is enabled. */
class NavigationHandler(@JvmField val input: BackCallbackInput) : NavigationCallback() {
    override fun onBack() {
        if (input.callback.isEnabled) input.callback.handleOnBackPressed()
    }
}

/** The event source of an OnBackPressedDispatcher: its navigation-event dispatcher. */
class BackEventSource(@JvmField val dispatcher: NavigationDispatcher)
