/*
 * Immutable Setting whose value and enabled flag are fixed at construction and returned unchanged
 * by its two getters.
 */
package unnamed;

public final class ValueHolder3 implements Setting {
    public final Object value;
    public final boolean enabled;

    public ValueHolder3(Object value, boolean enabled) {
        super();
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
