/*
 * Abstract option base whose constructor always passes null to its superclass.
 */
package unnamed;

public abstract class BaseOptions extends AbstractOption implements OptionInterface {
    public static final int NONE = 0;

    protected BaseOptions() {
        super(null);
    }
}
