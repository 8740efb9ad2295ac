package unnamed;

import androidx.navigation.NavHostController;

/**
 * A bar layout's kind (its callers name TITLE, which a bar layout takes; the other constants are not
 * known yet); and the navigation to the debug screen, which the settings screen's reference names.
 */
public enum NullChecks {
    TITLE;

    /** The composition's current key hash, as a node's setter takes it. */
    public static int currentCompositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }

    /** Opens the "debug_screen" route over the current one. */
    public static void navigateToDebugScreen(NavHostController controller) {
        controller.navigate("debug_screen", null, null);
    }
}
