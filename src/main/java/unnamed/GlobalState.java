/*
 * Process-wide static holders: a lock object, a volatile FlagsContext slot and an atomic counter,
 * all reached through static access.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class GlobalState {
    public static final Object LOCK = new Object();
    public static volatile FlagsContext instance;
    public static final AtomicInteger counter;

    static {
        new AtomicReference<>();
        counter = new AtomicInteger();
    }
}
