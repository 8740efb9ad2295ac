/*
 * Disposable handle whose kind picks what to undo. Kind 0 removes a posted runnable from a
 * runner's handler; any other kind detaches a file-change listener from the shared directory
 * observer for a path.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

public final class DeferredAction implements DisposableHandle {
    public final Object first;
    public final Object second;
    public final int kind;

    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((DelayedRunner) this.first).handler.removeCallbacks((Runnable) this.second);
                return;
            default:
                String str = (String) this.first;
                FileChangeHandler listener = (FileChangeHandler) this.second;
                // The shared map is changed only under DirectoryObserver.lock. When the last
                // handler for a path is removed, the observer is dropped from the map and stopped,
                // so no observer without handlers is left watching.
                synchronized (DirectoryObserver.lock) {
                    LinkedHashMap observers = DirectoryObserver.instances;
                    DirectoryObserver observer = (DirectoryObserver) observers.get(str);
                    if (observer != null) {
                        observer.handlers.remove(listener);
                        if (observer.handlers.isEmpty()) {
                            observers.remove(str);
                            observer.stopWatching();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
