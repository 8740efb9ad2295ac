/*
 * Holds map entries sorted by key, keeping the smallest up to maxSize of them in a list searched
 * by binary search and the rest in a TreeMap. Insertions that land inside the list push its last
 * entry into the overflow map when the list is full, and removals from the list pull the smallest
 * overflow entry back in, so every list key stays below every overflow key. Both stores start as
 * shared empty collections and are replaced by real ones on first write; setting isImmutable makes
 * every mutator, and getOverflowMap, fail through checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Once true, checkMutable makes put, remove, clear and getOverflowMap throw through
     * Checks.throwUnsupported.
     */
    public boolean isImmutable;
    /**
     * Capacity of the list part; a key whose insertion point is at or past this index goes
     * straight to the overflow map.
     */
    public final int maxSize;
    /**
     * Created on the first entrySet call and returned on later calls.
     */
    public volatile EntrySetView entrySetCache;
    /**
     * Descending view of the overflow TreeMap, replaced together with overflowMap in
     * getOverflowMap.
     */
    public Map descendingOverflow;
    public List entryList;
    public Map overflowMap;

    public SmallSortedMap(int maxSize) {
        this.maxSize = maxSize;
        List list = Collections.EMPTY_LIST;
        Map map = Collections.EMPTY_MAP;
        this.entryList = list;
        this.overflowMap = map;
        this.descendingOverflow = map;
    }

    // Index of the key in the array part, or -(insertion point + 1)
    public int binarySearch(Comparable comparable) {
        int compareTo;
        int size = this.entryList.size();
        int i = size - 1;
        if (i >= 0) {
            // The last entry is checked first, so appending keys in ascending order costs one
            // comparison: with 3 entries and a larger key the result is -(2 + 2) = -4, insertion
            // point 3.
            int compareTo2 = comparable.compareTo(((SortedEntry) this.entryList.get(i)).key);
            if (compareTo2 > 0) {
                return -(i + 2);
            }
            if (compareTo2 == 0) {
                return i;
            }
        }
        int i2 = 0;
        while (i2 <= i) {
            int i3 = (i2 + i) / 2;
            compareTo = comparable.compareTo(((SortedEntry) this.entryList.get(i3)).key);
            if (compareTo < 0) {
                i = i3 - 1;
            } else if (compareTo <= 0) {
                return i3;
            } else {
                i2 = i3 + 1;
            }
        }
        // i2 is now the insertion point, encoded as -(i2 + 1) so that insertion point 0 still
        // reads as not found.
        compareTo = i2 + 1;
        return -compareTo;
    }

    public void checkMutable() {
        if (!this.isImmutable) {
            return;
        }
        Checks.throwUnsupported();
    }

    // Removes an array entry and refills the array with the first overflow entry
    public Object removeArrayEntry(int i) {
        checkMutable();
        Object obj = ((SortedEntry) this.entryList.remove(i)).value;
        if (!this.overflowMap.isEmpty()) {
            // Since every overflow key exceeds every list key, the first overflow entry can be
            // appended at the end without breaking the list's order.
            Iterator it = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entryList.add(new SortedEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return obj;
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        // The list is searched first; the overflow map is consulted only when the key is not in
        // it.
        return binarySearch(comparable) >= 0 || this.overflowMap.containsKey(comparable);
    }

    @Override
    public Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this, 1);
        }
        return this.entrySetCache;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SmallSortedMap)) {
                return super.equals(obj);
            }
            SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
            int size = size();
            if (size != smallSortedMap.size()) {
                return false;
            }
            int size2 = this.entryList.size();
            // Different split points between list and overflow rule out a positional comparison,
            // so full entry sets are compared instead.
            if (size2 != smallSortedMap.entryList.size()) {
                return ((AbstractSet) entrySet()).equals(smallSortedMap.entrySet());
            }
            // With equal splits, sorted order lets the list parts be compared entry by entry at
            // the same index.
            for (int i = 0; i < size2; i++) {
                if (!getArrayEntry(i).equals(smallSortedMap.getArrayEntry(i))) {
                    return false;
                }
            }
            if (size2 != size) {
                return this.overflowMap.equals(smallSortedMap.overflowMap);
            }
            return true;
        }
        return true;
    }

    @Override
    public Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int iBinarySearch = binarySearch(comparable);
        return iBinarySearch >= 0 ? ((SortedEntry) this.entryList.get(iBinarySearch)).value : this.overflowMap.get(comparable);
    }

    public Map.Entry getArrayEntry(int i) {
        return (Map.Entry) this.entryList.get(i);
    }

    public Iterable getOverflowEntries() {
        // Yields an empty set instead of calling getOverflowMap, so reading entries never creates
        // the TreeMap and never hits checkMutable.
        return this.overflowMap.isEmpty() ? java.util.Collections.emptySet() : this.overflowMap.entrySet();
    }

    public SortedMap getOverflowMap() {
        checkMutable();
        // Only the initial shared empty map is swapped; a TreeMap that became empty is kept, and
        // descendingOverflow is rebuilt from the new tree.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowMap = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowMap;
    }

    @Override
    public int hashCode() {
        int size = this.entryList.size();
        int iHashCode = 0;
        for (int i = 0; i < size; i++) {
            iHashCode += ((SortedEntry) this.entryList.get(i)).hashCode();
        }
        return this.overflowMap.size() > 0 ? this.overflowMap.hashCode() + iHashCode : iHashCode;
    }

    public Object put(Comparable comparable, Object obj) {
        checkMutable();
        int iBinarySearch = binarySearch(comparable);
        if (iBinarySearch >= 0) {
            // An existing key in the list keeps its position; setValue returns the previous value.
            return ((SortedEntry) this.entryList.get(iBinarySearch)).setValue(obj);
        }
        checkMutable();
        boolean zIsEmpty = this.entryList.isEmpty();
        int i = this.maxSize;
        // The first insertion replaces the shared empty list with an ArrayList sized to maxSize.
        if (zIsEmpty && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(i);
        }
        // Example with maxSize 2 and list [a, c]: putting b gives search -2 and index 1, so c
        // moves to the overflow map and the list becomes [a, b]; putting d then gives index 2 and
        // goes to the overflow map.
        int i2 = -(iBinarySearch + 1);
        if (i2 >= i) {
            return getOverflowMap().put(comparable, obj);
        }
        if (this.entryList.size() == i) {
            // The list is full, so its largest entry moves to the overflow map before the new
            // entry is inserted, keeping the list at maxSize.
            SortedEntry evicted = (SortedEntry) this.entryList.remove(i - 1);
            getOverflowMap().put(evicted.key, evicted.value);
        }
        this.entryList.add(i2, new SortedEntry(this, comparable, obj));
        // A new key in the list returns null; the overflow insert above returns whatever the
        // TreeMap reports for that key.
        return null;
    }

    @Override
    public Object put(Object key, Object value) {
        // Keys must be Comparable; any other key fails the cast with ClassCastException.
        return put((Comparable) key, value);
    }

    @Override
    public Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int iBinarySearch = binarySearch(comparable);
        if (iBinarySearch >= 0) {
            return removeArrayEntry(iBinarySearch);
        }
        // Leaves the overflow map untouched while it is still the shared empty map, returning null
        // for an absent key.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(comparable);
    }

    @Override
    public int size() {
        return this.overflowMap.size() + this.entryList.size();
    }
}
