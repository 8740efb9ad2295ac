/*
 * Observes a lifecycle and keeps one back-stack entry in a shared list while it is started: the
 * entry is added on start and removed on stop. Each add is preceded by a contains check, so this
 * observer never adds the entry twice.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class LifecycleTracker implements LifecycleEventObserver {
    public final boolean $addOnCreate;
    public final List $observers;
    public final NavBackStackEntry $observer;

    public LifecycleTracker(NavBackStackEntry backStackEntry, List list, boolean addOnCreate) {
        this.$addOnCreate = addOnCreate;
        this.$observers = list;
        this.$observer = backStackEntry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
        boolean addOnCreate = this.$addOnCreate;
        List list = this.$observers;
        NavBackStackEntry backStackEntry = this.$observer;
        // With addOnCreate the entry is added on any event, so it can enter the list before
        // ON_START arrives.
        if (addOnCreate && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_START && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        // ON_STOP removes the entry even with addOnCreate set. With addOnCreate, any later event
        // that is not ON_STOP adds it back.
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            list.remove(backStackEntry);
        }
    }
}
