/*
 * Mutable record of an owner, two fixed values, an index and a listener that starts null.
 */
package unnamed;

public final class ResultSlot {
    public ComposableSlot listener;
    public final ResultOwner owner;
    public final Object first;
    public final Object second;
    /**
     * Not final, so the index can change after construction.
     */
    public int index;

    public ResultSlot(ResultOwner owner, int index, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
