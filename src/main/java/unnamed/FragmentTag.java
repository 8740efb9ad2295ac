/*
 * Strict-mode Violation subclass that forwards a fragment and a string to the superclass.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTag extends androidx.fragment.app.strictmode.Violation {
    public FragmentTag(Fragment fragment, String str) {
        super(fragment, str);
    }
}
