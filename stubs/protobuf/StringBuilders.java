// Stand-in for an outlined message builder of protobuf-lite's lists: the text before a value, the value, the text after it.
package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** For example create(5, "Index:", ", Size:") gives "Index:5, Size:", which the caller completes. */
    public static StringBuilder create(int value, String before, String after) {
        return new StringBuilder(before).append(value).append(after);
    }
}
