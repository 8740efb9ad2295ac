package unnamed;

/** Steps of generated hashCode methods. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the flag's hash to a running hash, then multiplies by the next factor. */
    public static int combine(int hash, int factor, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * factor;
    }

    /** value * multiplier / divisor + addend: the grown capacity of an array-backed list. */
    public static int scaledCapacity(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }
}
