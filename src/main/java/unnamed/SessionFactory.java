/*
 * Creates a SessionDispatcher for a non-null config, bound to the SessionContext current at the
 * call, with defaultId fixed at 0 by the static block.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class SessionFactory {

    public static final int defaultId;

    static {
        defaultId = 0;
        Random random = new Random();
        Math.abs(random.nextInt());
        new HashMap<>();
    }

    public static final SessionDispatcher createDispatcher(SessionConfig config) {
        config.getClass();
        SessionContext context = SessionContexts.current();
        return new SessionDispatcher(context, false, config, 16);
    }
}
