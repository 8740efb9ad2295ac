package unnamed;

/** Steps of generated toString and hashCode methods. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Appends the four parts and returns the whole text. */
    /** A builder holding the prefix, the value and the suffix. */
    public static StringBuilder prefixed(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /** One hashCode step for an int field: (hash + value) * multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Starts a toString: prefix, the first field, its next label, the int field and the label after it. */
    public static StringBuilder beginString(String prefix, int value, Object first, String label, String nextLabel) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(label);
        sb.append(value);
        sb.append(nextLabel);
        return sb;
    }

    /** Ends a toString: the last int field and the closing text. */
    public static String appendAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** A message with an index: the text, then the index. */
    public static String format(int index, String text) {
        return text + index;
    }

    /** What a callback that only fails throws for the value it heard: the value itself if it is an exception, else an error naming it. */
    public static RuntimeException asException(Object value) {
        return value instanceof RuntimeException ? (RuntimeException) value : new IllegalStateException(String.valueOf(value));
    }
}
