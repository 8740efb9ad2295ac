// Stand-in for protobuf-lite's SmallSortedMap entry set: the sorted list's entries, then the overflow map's.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EntrySetView extends AbstractSet {
    private final SmallSortedMap map;
    public final int kind;

    public EntrySetView(SmallSortedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Its iterator lacks remove, so removing through it throws UnsupportedOperationException;
        // protobuf-lite's SmallSortedMap entry iterator removes the entry instead.
        return new Iterator() {
            private int index;
            private Iterator overflow;

            private Iterator overflow() {
                if (overflow == null) {
                    overflow = map.overflowMap.entrySet().iterator();
                }
                return overflow;
            }

            @Override
            public boolean hasNext() {
                return index < map.entryList.size() || overflow().hasNext();
            }

            @Override
            public Object next() {
                if (index < map.entryList.size()) {
                    return map.entryList.get(index++);
                }
                if (!overflow().hasNext()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }
}
