package unnamed;

import android.content.res.Configuration;

import kotlin.Unit;

public interface LifecycleListener {
    void attach(AttachTarget target);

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

    default Object onSuspend(LifecycleEvent event, SuspendHandle continuation) {
        return Unit.INSTANCE;
    }

    default void onCreate() {
    }

    default void onRestart() {
    }
}
