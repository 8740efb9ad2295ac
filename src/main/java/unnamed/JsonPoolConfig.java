/*
 * Computes POOL_SIZE once, when the class loads.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Pool size read from the system property {@code kotlinx.serialization.json.pool.size};
 * 2097152 when the property is unset or not an integer.
 */
public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    static {
        Object none = null;
        Object outcome;
        // Any Throwable thrown while reading the property, such as a SecurityException, is
        // recorded as an OperationFailure instead of stopping class loading.
        try {
            OperationResult.Companion companion = OperationResult.Companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                outcome = StringsKt.toIntOrNull(property);
            } else {
                outcome = null;
            }
        } catch (Throwable e) {
            OperationResult.Companion companion = OperationResult.Companion;
            outcome = new OperationFailure(e);
        }
        // A failure and a null result both become null here and share the default; for example
        // "abc" gives null, while "4096" gives 4096.
        Integer value = (Integer) (!(outcome instanceof OperationFailure) ? outcome : none);
        POOL_SIZE = value != null ? value.intValue() : 2097152;
    }
}
