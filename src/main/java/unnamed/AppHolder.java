package unnamed;

import android.content.Context;

/** The application's context, as the dependency graph hands it to what it builds. */
public final class AppHolder {
    public Context context;
}
