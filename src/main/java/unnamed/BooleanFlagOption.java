/*
 * Option that holds a boolean under a string key; asOption returns this same instance, not a copy.
 */
package unnamed;

public final class BooleanFlagOption extends BaseOption {
    @Override
    public final BaseOption asOption() {
        return this;
    }

    public BooleanFlagOption(String key, boolean value) {
        super(key, value);
    }
}
