// Stand-in for the hash and string-building steps that the compiler outlines from data-class hashCode/toString and string templates (kotlin-stdlib), under the decompiled code's name.
package unnamed;

import java.util.UUID;

public final class HashUtil {
    private HashUtil() {
    }

    /** One hashCode step: (hash + the value's hash, 0 for null) * multiplier. */
    public static int mix(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixString(int hash, int multiplier, Object value) {
        return mix(hash, multiplier, value);
    }

    public static int combine(int hash, int multiplier, Object value) {
        return mix(hash, multiplier, value);
    }

    /** One hashCode step for a float field: (hash + Float.hashCode(value)) * multiplier. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** One hashCode step for an int field: (hash + value) * multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** One hashCode step for a long field: (hash + Long.hashCode(value)) * multiplier. */
    public static int combine(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Appends the last field and the closing text of a toString and returns the text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String n(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    /** The same with a closing character. */
    public static String appendAndFinish(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends a field, the next field's label, a second field and the label after it. */
    public static StringBuilder appendParts(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
        return builder;
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String join(String first, Object second, String third) {
        return first + second + third;
    }

    /** prefix + index + middle + length, as in "... at index 3 of 10". */
    public static String buildMessage(int index, int length, String prefix, String middle) {
        return prefix + index + middle + length;
    }

    /** A new random identifier (kotlin.uuid's Uuid.random() as text). */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String newId() {
        return generateId();
    }
}
