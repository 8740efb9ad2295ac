// Stand-in for kotlinx.collections.immutable's trie-node iterator base: one level of a map builder's
// walk, owned by the iterator that made it (MapEntryIterator hands the walk itself on to the served
// builder iterator).
package unnamed;

import java.util.Iterator;

public abstract class TrieNodeIterator {
    public final Iterator<?> owner;

    public TrieNodeIterator(Iterator<?> owner) {
        this.owner = owner;
    }
}
