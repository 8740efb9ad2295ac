package unnamed;

/**
 * The base of BaseOptions: holds the value its subclass passes up.
 */
public abstract class AbstractOption {
    public final Object value;

    protected AbstractOption(Object value) {
        this.value = value;
    }
}
