/*
 * Extends LinkedHashMap so that mode sets the removeEldestEntry bound, and mode 2 also makes
 * lookups and removals ignore non-String keys or values. The static matcher helper keeps one
 * Matcher per Pattern in a cache and resets it for each new input.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MatcherCache extends LinkedHashMap {

    // Selects the size bound; mode 2 also accepts only String keys and values.
    public final int mode;

    /**
     * Access-ordered with mode 2, so each get moves an entry to the end and eviction drops the
     * least recently used entry once the size passes 100.
     */
    public MatcherCache(SuspendableSource source, int capacity) {
        super(capacity, 0.75f, true);
        this.mode = 2;
    }

    public MatcherCache(int capacity, float loadFactor, boolean accessOrder, int mode) {
        super(capacity, loadFactor, accessOrder);
        this.mode = mode;
    }

    public static Matcher matcher(MatcherCache cache, String str, Pattern pattern) {
        Matcher it = (Matcher) cache.get(pattern);
        if (it == null) {
            Matcher value = pattern.matcher(str);
            cache.put(pattern, value);
            return value;
        }
        // The same Matcher object is returned for a pattern on every call, so reset replaces
        // whatever match state an earlier caller left in it.
        it.reset(str);
        return it;
    }

    @Override
    public boolean containsKey(Object obj) {
        if (mode != 2) {
            return super.containsKey(obj);
        }
        // In mode 2, a non-String key is reported as absent without querying the map.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        if (mode != 2) {
            return super.containsValue(obj);
        }
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsValue((String) obj);
    }

    @Override
    public Object get(Object obj) {
        if (mode != 2) {
            return super.get(obj);
        }
        if (!(obj instanceof String)) {
            return null;
        }
        String it = (String) obj;
        return (String) super.get(it);
    }

    @Override
    public Object getOrDefault(Object obj, Object defaultValue) {
        if (mode != 2) {
            return super.getOrDefault(obj, defaultValue);
        }
        // In mode 2, a non-String key returns defaultValue directly.
        return obj instanceof String ? (String) super.getOrDefault((String) obj, (String) defaultValue) : defaultValue;
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        if (mode != 2) {
            return super.remove(obj, obj2);
        }
        return (obj instanceof String) && (obj2 instanceof String) && super.remove((String) obj, (String) obj2);
    }

    @Override
    public Object remove(Object obj) {
        if (mode != 2) {
            return super.remove(obj);
        }
        if (!(obj instanceof String)) {
            return null;
        }
        String it = (String) obj;
        return (String) super.remove(it);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after an insert and removes the eldest entry when it returns
        // true. For example, in mode 0 the fifth put makes the size 5, which is over 4, so the map
        // stays at 4 entries. Modes other than 0 and 1 use the bound of 100.
        switch (mode) {
            case 0:
                return super.size() > 4;
            case 1:
                return super.size() > 32;
            default:
                entry.getClass();
                return super.size() > 100;
        }
    }
}
