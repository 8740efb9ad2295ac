// Stand-in for androidx.fragment.app.FragmentManager: keeps the added fragments by tag and by id, and the requests they started for a result.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.List;

public class FragmentManager {
    /** A request that a fragment started for a result, so the result can be given back to it. */
    public static final class LaunchedFragmentInfo {
        public final String who;
        public final int requestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }

    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public void add(Fragment fragment, String tag) {
        fragment.mTag = tag;
        mFragmentStore.addFragment(fragment);
    }

    public void remove(Fragment fragment) {
        mFragmentStore.removeFragment(fragment);
    }

    public Fragment findFragmentByTag(String tag) {
        return mFragmentStore.findFragmentByTag(tag);
    }

    public List<Fragment> getFragments() {
        return mFragmentStore.getFragments();
    }

    /** Runs the transactions still waiting; adds and removes here take effect at once, so none wait. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }
}
