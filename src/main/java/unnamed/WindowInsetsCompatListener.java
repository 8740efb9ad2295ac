/*
 * Adapts a platform insets listener to an androidx OnApplyWindowInsetsListener, converting each
 * WindowInsets to WindowInsetsCompat and back.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

public final class WindowInsetsCompatListener implements View.OnApplyWindowInsetsListener {
    public WindowInsetsCompat lastInsets;
    public final OnApplyWindowInsetsListener callback;
    public final View view;

    public WindowInsetsCompatListener(View view, OnApplyWindowInsetsListener mj5Var) {
        this.view = view;
        this.callback = mj5Var;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat c = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        OnApplyWindowInsetsListener mj5Var = this.callback;
        // Below API 30, insets equal to the last ones seen still go to the callback. They skip
        // storing and skip requestApplyInsets, so a repeated dispatch triggers no further request.
        if (i < 30) {
            if8.a(windowInsets, this.view);
            if (c.equals(this.lastInsets)) {
                return mj5Var.onApplyWindowInsets(view, c).toWindowInsets();
            }
        }
        this.lastInsets = c;
        WindowInsetsCompat t = mj5Var.onApplyWindowInsets(view, c);
        // From API 30 the result is returned directly; older versions also request another insets
        // pass for the view.
        if (i >= 30) {
            return t.toWindowInsets();
        }
        Field field = pf8.a;
        view.requestApplyInsets();
        return t.toWindowInsets();
    }
}
