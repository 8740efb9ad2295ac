/*
 * Wraps a listener as an event handler, passing each onEvent call unchanged to the delegate cast
 * to EventCallback.
 */
package unnamed;

import android.os.Bundle;

public final class AppMeasurementEventForwarder extends EventHandlerStub {
    public final MeasurementListener delegate;

    public AppMeasurementEventForwarder(ListenerAdapter listener) {
        super();
        this.delegate = listener;
    }

    @Override  // EventHandlerStub
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        ((EventCallback) this.delegate).onEvent(origin, name, params, timestamp);
    }

    @Override  // EventHandlerStub
    public final int handlerId() {
        // Identity-based, so two forwarders around the same listener give the same id.
        return System.identityHashCode(this.delegate);
    }
}
