/*
 * Abstract SharedUtils subclass; each concrete subclass must build its own QueryParams.
 */
package unnamed;

public abstract class AbstractBaseHolder extends SharedUtils {

    public abstract QueryParams createQueryParams();
}
