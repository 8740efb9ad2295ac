// Stand-in for an obfuscated androidx.fragment internal (f) whose d() TaskRunnable2 kind 9 runs when posted: a
// fragment's deferred step, which d() runs once.
package androidx.fragment.app;

public class f {
    private Runnable step;

    public f(Runnable step) {
        this.step = step;
    }

    public void d() {
        Runnable pending = step;
        step = null;
        if (pending != null) {
            pending.run();
        }
    }
}
