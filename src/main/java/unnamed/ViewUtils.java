/*
 * Static view helpers. One sets a single visibility on a list of views, and the static block picks
 * a ViewHelper implementation by reflection when the class loads.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewUtils {

    public static final NoopViewHelper noopHelper = new NoopViewHelper();

    public static final ViewHelper helper;

    public static void setVisibilityAll(int visibility, ArrayList views) {
        // Iterates from the last view to the first.
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }

    static {
        ViewHelper viewHelper = null;
        // Any exception while constructing ViewHelperImpl leaves helper null, so code reading it
        // must allow for null.
        try {
            viewHelper = (ViewHelper) ViewHelperImpl.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // the helper stays null when it cannot be created
        }

        helper = viewHelper;
    }
}
