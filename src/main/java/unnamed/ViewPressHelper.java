/*
 * Decides whether a press should be delayed by walking up from the node's View through ViewGroup
 * parents, returning true at the first that reports shouldDelayChildPressedState. tapTimeout is
 * read once from ViewConfiguration when the class loads.
 */
package unnamed;

import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewPressHelper {
    public static final long tapTimeout = ViewConfiguration.getTapTimeout();

    public static final boolean shouldDelayPress(PressTarget pressModifierNode) {
        ViewParent viewParent = NodeViews.requireView(pressModifierNode).getParent();
        while (viewParent != null && (viewParent instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            if (viewGroup.shouldDelayChildPressedState()) {
                return true;
            }
            viewParent = viewGroup.getParent();
        }
        return false;
    }
}
