package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTag extends FragmentKeyBase {
    public FragmentTag(Fragment fragment, String str) {
        super(fragment, str);
    }
}
