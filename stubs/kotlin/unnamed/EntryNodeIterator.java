// Stand-in for kotlinx.collections.immutable's mutable-entries trie-node iterator: the node level of a
// builder's entries walk (see TrieNodeIterator).
package unnamed;

import java.util.Iterator;

public final class EntryNodeIterator extends TrieNodeIterator {
    public EntryNodeIterator(Iterator<?> owner) {
        super(owner);
    }
}
