package unnamed;

import java.util.Collections;
import java.util.Set;

public class SetUtils {
    public SetUtils() {
    }

    public static EntryCollection orEmpty(EntryCollection collection) {
        EntryBuffer buffer = collection.buffer;
        buffer.compact();
        if (buffer.size > 0) {
            return collection;
        }
        return EntryCollection.EMPTY;
    }

    public static Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        singleton.getClass();
        return singleton;
    }

    public SetUtils(int i) {
    }
}
