/*
 * One iterator class whose mode chooses what it yields from its delegate. Mode 0 yields map entry
 * keys, mode 1 entry values, mode 2 the items of an ItemGroup, and mode 3 the entries of a
 * PersistentHashMapBuilder. Modes 0 to 2 throw on remove. Mode 3 reads and removes through a
 * MapEntryIterator over the builder.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;

public final class SelectingIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final Iterator delegate;
    public final int mode;

    public SelectingIterator(PersistentHashMapBuilder builder) {
        this.mode = 3;
        // Eight node iterators are created up front, each linked back to this iterator, and handed
        // to the MapEntryIterator.
        TrieNodeIterator[] nodeIterators = new TrieNodeIterator[8];
        for (int i = 0; i < 8; i++) {
            nodeIterators[i] = new EntryNodeIterator(this);
        }
        this.delegate = new MapEntryIterator(builder, nodeIterators);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            case 2:
                return this.delegate.hasNext();
            default:
                // The default branch reads the delegate's hasMore flag instead of calling hasNext.
                return ((MapEntryIterator) this.delegate).hasMore;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((Map.Entry) this.delegate.next()).getKey();
            case 1:
                return ((Map.Entry) this.delegate.next()).getValue();
            case 2:
                return (GroupItem) this.delegate.next();
            default:
                return (Map.Entry) ((MapEntryIterator) this.delegate).next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ((MapEntryIterator) this.delegate).remove();
                return;
        }
    }

    public SelectingIterator(ItemGroup group) {
        this.mode = 2;
        this.delegate = group.items.iterator();
    }

    /**
     * The given mode selects the switch case; any value other than 0, 1 or 2 takes the default
     * branch, which casts the delegate to MapEntryIterator.
     */
    public SelectingIterator(Iterator it, int i) {
        this.mode = i;
        this.delegate = it;
    }
}
