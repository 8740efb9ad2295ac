/*
 * Static helpers: orEmpty swaps an empty builder for the shared EMPTY one, and singletonSet wraps
 * one element in an immutable set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class SetUtils {
    public SetUtils() {
    }

    public static IntSetBuilder orEmpty(IntSetBuilder collection) {
        EntryBuffer buffer = collection.backing;
        // compact runs before size is read, so the emptiness check sees the buffer after
        // compaction.
        buffer.compact();
        if (buffer.size > 0) {
            return collection;
        }
        return IntSetBuilder.EMPTY;
    }

    public static Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        singleton.getClass();
        return singleton;
    }

    public SetUtils(int i) {
    }
}
