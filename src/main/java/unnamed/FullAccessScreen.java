package unnamed;

import androidx.navigation.NavController;

/** The full-access route's navigation step. */
public final class FullAccessScreen {
    private FullAccessScreen() {
    }

    /** Opens the "full_access" screen over the current one. */
    public static void navigateToFullAccess(NavController controller) {
        SettingsViewModel.navigate(controller, "full_access", null, 6);
    }
}
