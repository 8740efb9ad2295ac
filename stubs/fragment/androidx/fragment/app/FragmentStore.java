// Stand-in for androidx.fragment.app.FragmentStore: the fragments that a manager holds, found by tag or by their own id.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups search only the added list, while the real store also searches active and child
 * fragments.
 */
public class FragmentStore {
    private final ArrayList<Fragment> added = new ArrayList<>();

    void addFragment(Fragment fragment) {
        if (!added.contains(fragment)) {
            added.add(fragment);
        }
    }

    void removeFragment(Fragment fragment) {
        added.remove(fragment);
    }

    public Fragment findFragmentByWho(String who) {
        for (Fragment fragment : added) {
            if (fragment.mWho.equals(who)) {
                return fragment;
            }
        }
        return null;
    }

    Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }
}
