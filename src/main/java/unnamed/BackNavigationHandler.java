/*
 * Adds and removes a back-handling callback pair on whichever dispatcher is present, and prefers
 * the NavigationDispatcher when both are given. The constructor requires at least one dispatcher
 * to be non-null. register and unregister must get the same pair: the pair's second slot holds the
 * NavigationCallback and its first slot holds the OnBackPressedCallback.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

public final class BackNavigationHandler {
    public final NavigationDispatcher navigationDispatcher;
    public final OnBackPressedDispatcher backDispatcher;

    public BackNavigationHandler(NavigationDispatcher navigationEventDispatcher, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.navigationDispatcher = navigationEventDispatcher;
        this.backDispatcher = onBackPressedDispatcher;
        // The ternary yields null only when both dispatchers are null.
        if ((navigationEventDispatcher == null ? onBackPressedDispatcher : navigationEventDispatcher) == null) {
            Checks.requireFailed("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            // Reached only if requireFailed returns, and then it throws NullPointerException.
            throw null;
        }
    }

    public final void register(ValuePair pair) {
        NavigationDispatcher dispatcher = this.navigationDispatcher;
        if (dispatcher != null) {
            NavigationDispatcher.addHandler(dispatcher, (NavigationCallback) pair.second);
            return;
        }
        OnBackPressedDispatcher backPressedDispatcher = this.backDispatcher;
        if (backPressedDispatcher != null) {
            OnBackPressedCallback callback = (OnBackPressedCallback) pair.first;
            callback.getClass();
            // The back callback is adapted into a NavigationHandler and added to the event
            // source's dispatcher, so both paths end in NavigationDispatcher.addHandler.
            NavigationHandler handler = callback.createNavigationEventHandler$activity(new BackCallbackInput(null, callback));
            NavigationDispatcher.addHandler(backPressedDispatcher.eventSource().dispatcher, handler);
            return;
        }
        // The constructor check guarantees a non-null final dispatcher, so this line is not
        // reached.
        Checks.error("Unreachable");
    }

    public final void unregister(ValuePair pair) {
        if (this.navigationDispatcher != null) {
            ((NavigationCallback) pair.second).detach();
        } else if (this.backDispatcher != null) {
            ((OnBackPressedCallback) pair.first).remove();
        } else {
            // Unreachable for the same reason as in register.
            Checks.error("Unreachable");
        }
    }
}
