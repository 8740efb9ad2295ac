/*
 * Walks the groups of a GroupTable from start up to end, yielding a GroupView for each group
 * visited. It refuses to start while the table is being written, and stops if the table's version
 * changes.
 */
package unnamed;

import java.util.Iterator;

public final class TableIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final GroupTable owner;
    public final int end;
    public int cursor;
    public final int expectedModCount;

    public TableIterator(GroupTable owner, int start, int end) {
        this.owner = owner;
        this.end = end;
        this.cursor = start;
        // The version captured here is compared on every next call and passed to each GroupView.
        this.expectedModCount = owner.version;
        if (owner.writing) {
            TableChecks.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        return cursor < end;
    }

    @Override
    public final Object next() {
        int localCursor;
        GroupTable owner = this.owner;
        if (owner.version != expectedModCount) {
            TableChecks.throwConcurrentModification();
        }
        localCursor = cursor;
        // Each group takes five ints, and slot 3 is added to the index; with cursor 2 and
        // groups[13] equal to 4, the next cursor is 6.
        cursor = owner.groups[localCursor * 5 + 3] + localCursor;
        return new GroupView(owner, localCursor, expectedModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
