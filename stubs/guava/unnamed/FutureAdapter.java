// Stand-in for Guava's ForwardingFluentFuture: a fluent future that completes as the future it wraps does.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter extends ListenableFutureBridge {
    public FutureAdapter(ListenableFuture future) {
        setFuture(future);
    }
}
