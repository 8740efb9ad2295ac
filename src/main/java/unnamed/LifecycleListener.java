/*
 * Callbacks for an activity's lifecycle in which only attach and onDestroy must be implemented;
 * every other hook does nothing by default, and the two continuation-taking hooks return Unit at
 * once without suspending.
 */
package unnamed;

import android.content.res.Configuration;

import kotlin.Unit;

public interface LifecycleListener {
    void attach(android.app.Activity target);

    default void onBackground() {
    }

    default void onConfigurationChanged(Configuration configuration) {
    }

    void onDestroy();

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default Object onSuspend(androidx.lifecycle.Lifecycle.Event event, kotlin.coroutines.Continuation<?> continuation) {
        return Unit.INSTANCE;
    }

    default void onCreate() {
    }

    default void onRestart() {
    }

    /** Reports a start that failed (an activity that could not come up). */
    default Object report(StartFailure failure, kotlin.coroutines.Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
