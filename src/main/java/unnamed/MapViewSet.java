/*
 * Live set view over a CompactMap that exposes its entries (mode 0) or its keys (any other mode).
 * Each operation first asks the map for a delegate. When one exists, the call goes to that Map's
 * entrySet or keySet; otherwise it works directly on the compact arrays. The view holds the map
 * itself, so removals and clears through the view change the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    public final CompactMap backingMap;
    // 0 views the entries, anything else the keys.
    public final int mode;

    public MapViewSet(CompactMap map, int mode) {
        super();
        this.mode = mode;
        this.backingMap = map;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.backingMap.clear();
                break;
            default:
                this.backingMap.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                Map map = this.backingMap.delegateOrNull();
                if (map != null) {
                    return map.entrySet().contains(obj);
                }
                // Without a delegate, a match needs an entry whose key is present and whose stored
                // value equals the entry's value under Brush.areEqual; any object that is not a
                // Map.Entry returns false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = this.backingMap.indexOf(entry.getKey());
                    if (index != -1 && Brush.areEqual(this.backingMap.valueArray()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.backingMap.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                Map map = this.backingMap.delegateOrNull();
                // The int passed to CompactMapIterator selects entries (1) for this view and keys
                // (0) for the key view.
                return map != null ? map.entrySet().iterator() : new CompactMapIterator(this.backingMap, 1);
            default:
                Map map2 = this.backingMap.delegateOrNull();
                return map2 != null ? map2.keySet().iterator() : new CompactMapIterator(this.backingMap, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                Map map = this.backingMap.delegateOrNull();
                if (map != null) {
                    return map.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // When the arrays are not yet allocated, the removal reports false without
                // touching the map.
                if (this.backingMap.needsAllocArrays()) {
                    return false;
                }
                int mask = this.backingMap.hashTableMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = this.backingMap.table;
                Objects.requireNonNull(table);
                // The slot is unlinked only if both key and value match; -1 means no such entry
                // exists.
                int index = ParcelWriter.removeEntry(key, value, mask, table, this.backingMap.entryArray(), this.backingMap.keyArray(), this.backingMap.valueArray());
                if (index == -1) {
                    return false;
                }
                // The bookkeeping runs only after a successful unlink: the freed index goes to
                // moveLastEntry and count drops by one.
                this.backingMap.moveLastEntry(index, mask);
                CompactMap owner = this.backingMap;
                owner.count--;
                owner.metadata += 32;
                return true;
            default:
                Map map2 = this.backingMap.delegateOrNull();
                // The result is compared with the NOT_FOUND sentinel rather than null, so a null
                // result from removeKey still counts as a removal.
                return map2 != null ? map2.keySet().remove(obj) : this.backingMap.removeKey(obj) != CompactMap.NOT_FOUND;
        }
    }

    @Override
    public final int size() {
        // Both views report the map's size, because each key has exactly one entry.
        switch (this.mode) {
            case 0:
                return this.backingMap.size();
            default:
                return this.backingMap.size();
        }
    }
}
