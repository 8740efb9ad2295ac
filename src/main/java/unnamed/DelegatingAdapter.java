/*
 * Adds no behaviour of its own; the source goes straight to AdapterBase.
 */
package unnamed;

public final class DelegatingAdapter extends AdapterBase {
    public DelegatingAdapter(AdapterSource source) {
        super(source);
    }
}
