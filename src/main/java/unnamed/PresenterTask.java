/*
 * Runnable that calls one of three static methods on the captured presenter, picked by kind: 0
 * runs d, 1 runs c, and any other value runs e.
 */
package unnamed;

public final class PresenterTask implements Runnable {
    public final int kind;
    public final com.vungle.ads.internal.presenter.r presenter;

    public PresenterTask(com.vungle.ads.internal.presenter.r presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.vungle.ads.internal.presenter.r presenter = this.presenter;
        // kind is fixed at construction, so each instance runs the same method every time.
        switch (kind) {
            case 0:
                com.vungle.ads.internal.presenter.r.d(presenter);
                return;
            case 1:
                com.vungle.ads.internal.presenter.r.c(presenter);
                return;
            default:
                com.vungle.ads.internal.presenter.r.e(presenter);
                return;
        }
    }
}
