package unnamed;

import androidx.navigation.NavController;

/** Navigation steps shared by the graph's actions. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Goes back one screen; at the graph's first screen nothing happens. */
    public static void navigateBack(NavController controller) {
        controller.navigateUp();
    }
}
