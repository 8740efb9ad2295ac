package unnamed;

import java.util.List;

public final class LifecycleTracker implements LifecycleEventListener {
    public final boolean $addOnCreate;
    public final List $observers;
    public final BackStackEntry $observer;

    public LifecycleTracker(BackStackEntry backStackEntry, List list, boolean addOnCreate) {
        this.$addOnCreate = addOnCreate;
        this.$observers = list;
        this.$observer = backStackEntry;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent lifecycleEvent) {
        boolean addOnCreate = this.$addOnCreate;
        List list = this.$observers;
        BackStackEntry backStackEntry = this.$observer;
        if (addOnCreate && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        if (lifecycleEvent == LifecycleEvent.ON_START && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        if (lifecycleEvent == LifecycleEvent.ON_STOP) {
            list.remove(backStackEntry);
        }
    }
}
