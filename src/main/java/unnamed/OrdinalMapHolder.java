/*
 * Builds a lookup table indexed by NullChecks ordinal that maps seven of those ordinals to the
 * numbers 1 to 7. For example, ordinal 3 maps to 1 and ordinal 0 maps to 6. Any ordinal that is
 * not set keeps the default value 0.
 */
package unnamed;

public abstract class OrdinalMapHolder {
    public static final int[] ordinalMap;

    static {
        // The array is sized to the number of NullChecks constants, so an ordinal at or beyond
        // that count cannot be looked up.
        ordinalMap = new int[NullChecks.values().length];
        try {
            // Each entry is set in its own try block, so a NoSuchFieldError on one entry does not
            // stop the rest from being filled.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignore) { }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignore) { }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignore) { }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignore) { }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignore) { }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignore) { }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignore) { }
    }
}
