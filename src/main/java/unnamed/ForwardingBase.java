package unnamed;

/**
 * Holds the delegate that a forwarding subclass such as ForwardingWrapper passes to.
 */
public abstract class ForwardingBase {
    public final Delegate delegate;

    protected ForwardingBase(Delegate delegate) {
        this.delegate = delegate;
    }
}
