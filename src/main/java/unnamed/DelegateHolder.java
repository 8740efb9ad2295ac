/*
 * Holds a DiscoverTab and rejects null at construction through the getClass call.
 */
package unnamed;

public final class DelegateHolder implements Holder {

    public final DiscoverTab delegate;

    public DelegateHolder(DiscoverTab delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}
