package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentOp {
    public int command;
    public int enterAnim;
    public int exitAnim;
    public Fragment fragment;
    public LifecycleState finalState;
    public boolean isPrimary;
    public int popEnterAnim;
    public int popExitAnim;
    public LifecycleState originalState;

    public FragmentOp(int i, Fragment fragment, int i2) {
        this.command = i;
        this.fragment = fragment;
        this.isPrimary = true;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.originalState = lifecycleState;
        this.finalState = lifecycleState;
    }

    public FragmentOp(Fragment fragment, int i) {
        this.command = i;
        this.fragment = fragment;
        this.isPrimary = false;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.originalState = lifecycleState;
        this.finalState = lifecycleState;
    }

    public FragmentOp() {
    }
}
