/*
 * Read-only entry set over a ReadOnlyMap whose size is the stored count. Iteration and copyInto
 * both go through asList(), and createList supplies an EntryListView over this set.
 */
package unnamed;

import java.util.Map;

public final class ff6 extends ReadOnlySet {
    public final transient ReadOnlyMap map;
    public final transient Object[] entries;
    public final transient int count;

    public ff6(ReadOnlyMap map, Object[] entries, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry counts as present only when its value is non-null and equals the map's
            // value for its key, so an entry with a null value is never reported as contained.
            if (value != null && value.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyInto(int i, Object[] output) {
        return asList().copyInto(i, output);
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final ReadOnlyList createList() {
        return new EntryListView(this);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
