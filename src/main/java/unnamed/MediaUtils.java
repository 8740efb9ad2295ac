/*
 * Each static method uses the navigation controller only for its context and hands Browser.openUrl
 * one fixed page address; nothing is kept between calls.
 */
package unnamed;

import androidx.navigation.NavController;

/** The legal pages that the main, settings and subscription screens open in the browser. */
public final class MediaUtils {
    /**
     * The private constructor keeps the class from being instantiated, so its methods are reached
     * statically.
     */
    private MediaUtils() {
    }

    public static void openPrivacyPolicy(NavController controller) {
        // A null controller fails here, before Browser is reached.
        Browser.openUrl(controller.getContext(), "https://app.example/privacy-policy");
    }

    public static void openTerms(NavController controller) {
        Browser.openUrl(controller.getContext(), "https://app.example/terms-of-use");
    }

    public static void openSubscriptionPolicy(NavController controller) {
        Browser.openUrl(controller.getContext(), "https://app.example/subscription-policy");
    }

    public static void openDmca(NavController controller) {
        Browser.openUrl(controller.getContext(), "https://app.example/dmca");
    }
}
