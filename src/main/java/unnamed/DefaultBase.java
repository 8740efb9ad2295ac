/*
 * Abstract remote-interface base whose constructor passes null to BinderStubBase.
 */
package unnamed;

public abstract class DefaultBase extends BinderStubBase implements RemoteInterface {
    public static final int DEFAULT_FLAGS = 0;

    protected DefaultBase() {
        super(null);
    }
}
