/*
 * Flattens a multimap into a read-only iterator of key-value entries. It walks each key's value
 * collection in full before advancing to the next map entry, and the key is repeated for every
 * value.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class NestedMapIterator extends ReadOnlyIterator {
    public final ReadOnlyIterator outerIterator;
    public Object currentKey;
    public ReadOnlyIterator innerIterator;

    public NestedMapIterator(MultimapView multimap) {
        super(0);
        this.outerIterator = multimap.map.entrySet().readOnlyIterator();
        this.currentKey = null;
        // Starts with the empty iterator, so the first next call pulls the first outer entry.
        this.innerIterator = ArrayBackedList.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        ReadOnlyIterator iterator = this.innerIterator;
        if (!iterator.hasNext()) {
            // Advances to the next key only after the current value collection is used up. Calling
            // next with both iterators exhausted fails in outerIterator.next.
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            this.innerIterator = ((ValueCollection) entry.getValue()).readOnlyIterator();
            iterator = this.innerIterator;
        }
        // A null key is rejected with NullPointerException before the entry is built.
        Objects.requireNonNull(this.currentKey);
        return new KeyValueEntry(this.currentKey, iterator.next());
    }
}
