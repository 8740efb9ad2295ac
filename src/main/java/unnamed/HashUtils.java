package unnamed;

/** Steps of generated toString and hashCode methods. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Appends the four parts and returns the whole text. */
    public static String appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
}
