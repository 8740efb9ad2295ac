package unnamed;

/**
 * A value together with whether it is switched on.
 */
public interface Setting {
    boolean isEnabled();

    Object getValue();
}
