// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: a view's listener for the insets applied to it.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
