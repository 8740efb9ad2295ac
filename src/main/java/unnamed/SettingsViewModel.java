package unnamed;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

/**
 * The app's navigation controller as the graph's actions reach it: they navigate by route, go
 * back, and open pages with its context.
 */
public class SettingsViewModel extends NavHostController {
    public final Context context;

    public SettingsViewModel(Context context) {
        super(context);
        this.context = context;
    }

    /** Navigates to [route]; [defaults] marks the arguments the caller left at their defaults. */
    public static void navigateTo(NavController controller, String route, NavOptions options, int defaults) {
        controller.navigate(route, (defaults & 2) != 0 ? null : options, null);
    }

    public static void navigate(NavController controller, String route, NavOptions options, int defaults) {
        navigateTo(controller, route, options, defaults);
    }

    /** Navigates to the destination of a route object (a route class's instance); [defaults] as above. */
    public static void dispatch(NavController controller, Object route, NavOptions options, int defaults) {
        controller.navigate(route, (defaults & 2) != 0 ? null : options, null);
    }
}
