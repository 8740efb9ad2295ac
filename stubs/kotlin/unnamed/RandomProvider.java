// Stand-in for kotlin-stdlib's platform random source (kotlin.random.Random.Default on the JVM) under the decompiled code's name.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider {
    public static final RandomProvider shared = new RandomProvider();
    public static final RandomProvider IMPL = shared;

    private RandomProvider() {
    }

    /** The current thread's random generator. */
    public Random random() {
        return ThreadLocalRandom.current();
    }

    public Random getRandom() {
        return random();
    }
}
