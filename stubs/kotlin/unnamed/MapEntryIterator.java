// Stand-in for kotlinx.collections.immutable's persistent-hash-map builder iterator base (its "has
// next" state is private there; SelectingIterator reads it as the field hasMore): hands the walk and
// remove on to the served PersistentHashMapBuilderEntriesIterator over the same builder, which keeps
// its own node iterators. path holds the per-level node iterators the caller made.
package unnamed;

import java.util.Iterator;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;

public final class MapEntryIterator implements Iterator<Object> {
    public final TrieNodeIterator[] path;
    public boolean hasMore;
    private final PersistentHashMapBuilderEntriesIterator<Object, Object> entries;

    @SuppressWarnings("unchecked")
    public MapEntryIterator(PersistentHashMapBuilder builder, TrieNodeIterator[] path) {
        this.path = path;
        this.entries = new PersistentHashMapBuilderEntriesIterator<Object, Object>(builder);
        this.hasMore = entries.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        Object entry = entries.next();
        hasMore = entries.hasNext();
        return entry;
    }

    @Override
    public void remove() {
        entries.remove();
        hasMore = entries.hasNext();
    }
}
