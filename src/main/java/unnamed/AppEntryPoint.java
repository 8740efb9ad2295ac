package unnamed;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentBuilderEntryPoint;

/** What the application's component gives from outside the graph: an activity's retained component. */
public interface AppEntryPoint extends ActivityRetainedComponentBuilderEntryPoint {
}
