// Stand-in for the Facebook SDK: bolts CancellationToken, whether cancellation was asked for.
package com.facebook.bolts;

public final class CancellationToken {
    private volatile boolean cancellationRequested;

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }

    public void requestCancellation() {
        cancellationRequested = true;
    }
}
