package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;

public final class WindowInsetsCompatListener implements View.OnApplyWindowInsetsListener {
    public pm8 lastInsets;
    public final mj5 callback;
    public final View view;

    public WindowInsetsCompatListener(View view, mj5 mj5Var) {
        this.view = view;
        this.callback = mj5Var;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        pm8 c = pm8.c(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        mj5 mj5Var = this.callback;
        // Below API 30, insets equal to the last delivered ones still pass through the callback
        // but skip requestApplyInsets.
        if (i < 30) {
            if8.a(windowInsets, this.view);
            if (c.equals(this.lastInsets)) {
                return mj5Var.t(view, c).b();
            }
        }
        this.lastInsets = c;
        pm8 t = mj5Var.t(view, c);
        if (i >= 30) {
            return t.b();
        }
        Field field = pf8.a;
        // On older APIs, insets that changed are dispatched again.
        view.requestApplyInsets();
        return t.b();
    }
}
