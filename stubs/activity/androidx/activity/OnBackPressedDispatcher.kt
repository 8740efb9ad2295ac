// Stand-in for androidx.activity (back handling): callbacks asked newest first, else the fallback.
package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

abstract class OnBackPressedCallback(enabled: Boolean) {
    private val owners = CopyOnWriteArrayList<OnBackPressedDispatcher>()

    /**
     * This is a plain field: setting it notifies nothing. In the library, changing isEnabled tells
     * the dispatcher that the set of enabled callbacks has changed.
     */
    var isEnabled: Boolean = enabled

    abstract fun handleOnBackPressed()

    fun remove() {
        for (owner in owners) owner.removeCallback(this)
        owners.clear()
    }

    internal fun attach(dispatcher: OnBackPressedDispatcher) {
        owners.add(dispatcher)
    }

    /** The navigation-event handler that forwards back events to this callback. */
    @JvmName("createNavigationEventHandler\$activity")
    fun createNavigationEventHandler(input: unnamed.BackCallbackInput): unnamed.NavigationHandler = unnamed.NavigationHandler(input)
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = CopyOnWriteArrayList<OnBackPressedCallback>()
    private val eventSource = unnamed.BackEventSource(unnamed.NavigationDispatcher())

    /** Where navigation-event handlers are added; they are asked before the callbacks. */
    fun eventSource(): unnamed.BackEventSource = eventSource

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
        callback.attach(this)
    }

    internal fun removeCallback(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled } || eventSource.dispatcher.handlers.any { it.isEnabled }

    fun onBackPressed() {
        if (eventSource.dispatcher.dispatchBack()) return
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) {
            callback.handleOnBackPressed()
        } else {
            fallbackOnBackPressed?.run()
        }
    }
}
