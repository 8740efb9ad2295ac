/*
 * Mutable record of one fragment transaction step: a command code, the fragment, four animation
 * ids and two lifecycle states.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentOp {
    public int command;
    public int enterAnim;
    public int exitAnim;
    public Fragment fragment;
    public Lifecycle.State finalState;
    public boolean isPrimary;
    public int popEnterAnim;
    public int popExitAnim;
    public Lifecycle.State originalState;

    public FragmentOp(int i, Fragment fragment, int i2) {
        this.command = i;
        this.fragment = fragment;
        // The three-argument form marks the op as primary; the two-argument form sets isPrimary to
        // false.
        this.isPrimary = true;
        // Both lifecycle states start at RESUMED.
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.originalState = lifecycleState;
        this.finalState = lifecycleState;
    }

    public FragmentOp(Fragment fragment, int i) {
        this.command = i;
        this.fragment = fragment;
        this.isPrimary = false;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.originalState = lifecycleState;
        this.finalState = lifecycleState;
    }

    /**
     * This form leaves fragment and both states null, command and animations 0, and isPrimary
     * false.
     */
    public FragmentOp() {
    }
}
