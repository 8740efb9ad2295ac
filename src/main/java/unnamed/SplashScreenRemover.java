/*
 * Hierarchy listener that acts only when a SplashScreenView is added as a child. It computes
 * system window insets for the splash view's root from freshly built insets and a rectangle
 * spanning the whole int range. It then clears the hierarchy-change listener on the activity's
 * decor view. Removing a child does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.briroto.video.ui.AppActivity;

public final class SplashScreenRemover implements ViewGroup.OnHierarchyChangeListener {
    public final AppActivity activity;

    public SplashScreenRemover(ib7 impl, AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (!(child instanceof SplashScreenView)) {
            // Children of any other type are ignored, and the listener stays in place.
            return;
        }
        SplashScreenView splashScreenView = (SplashScreenView) child;
        splashScreenView.getClass();
        WindowInsets insets = InsetsBuilders.create().build();
        insets.getClass();
        // The rectangle covers the full int range on every side, and it is passed as the area that
        // computeSystemWindowInsets may adjust.
        Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
        if (insets == splashScreenView.getRootView().computeSystemWindowInsets(insets, rect)) {
            rect.isEmpty();
        }
        View decorView = this.activity.getWindow().getDecorView();
        // Null check before the decor view is cast to ViewGroup.
        decorView.getClass();
        ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
