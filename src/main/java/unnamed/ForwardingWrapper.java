/*
 * Concrete ForwardingBase that only passes its delegate to the superclass.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {

    public ForwardingWrapper(Delegate delegate) {
        super(delegate);
    }
}
