/*
 * Holds one ValueSource given at construction.
 */
package unnamed;

public final class ValueWrapper {
    public final ValueSource value;

    public ValueWrapper(ValueSource valueSource, int flags) {
        this.value = valueSource;
    }
}
