/*
 * Wraps one of two static MaxAdViewImpl calls in a Runnable so it can be posted and run later,
 * with the same ad view and task passed to whichever call the kind selects.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewRunnable implements Runnable {
    public final int kind;

    public final MaxAdViewImpl adView;
    public final com.applovin.impl.f3 task;

    public AdViewRunnable(MaxAdViewImpl maxAdViewImpl, com.applovin.impl.f3 task, int i) {
        this.kind = i;
        this.adView = maxAdViewImpl;
        this.task = task;
    }

    @Override
    public final void run() {
        // Kind 0 calls m; every other kind value falls to n.
        switch (this.kind) {
            case 0:
                MaxAdViewImpl.m(this.adView, this.task);
                break;
            default:
                MaxAdViewImpl.n(this.adView, this.task);
                break;
        }
    }
}
