/*
 * Wraps a string name and rejects null at construction.
 */
package unnamed;

public final class NonNullString implements TextValue {
    public final String name;

    public NonNullString(String name) {
        // getClass throws NullPointerException for a null name before the field is set.
        name.getClass();
        this.name = name;
    }
}
