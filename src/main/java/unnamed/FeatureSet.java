/*
 * Holds an immutable list of entry groups and answers whether a given status code is selected in
 * any group. Instances are compared and hashed by that list alone, and EMPTY is a shared instance
 * built from the empty array list.
 */
package unnamed;

public final class FeatureSet {
    public static final FeatureSet EMPTY;

    public final ReadOnlyList entries;

    static {
        ListCursor emptyCursor = ReadOnlyList.EMPTY_CURSOR;
        EMPTY = new FeatureSet(ArrayBackedList.EMPTY);
        ArrayMathUtil.intToKey(0);
    }

    /**
     * Returns true as soon as a group whose code matches has at least one true selection flag. For
     * example, a group with code 5 and flags [false, true] makes containsCode(5) true, while flags
     * [false, false] leave it false. An empty list returns false.
     */
    public final boolean containsCode(int statusCode) {
        ReadOnlyList m = this.entries;
        int i = 0;
        int size = m.size();
        while (i < size) {
            EntryGroup entryGroup = (EntryGroup) m.get(i);
            int length = entryGroup.selected.length;
            for (int i2 = 0; i2 < length; i2++) {
                if (entryGroup.selected[i2] && entryGroup.group.code == statusCode) {
                    return true;
                }
            }
            i++;
        }
        return false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs exactly the same runtime class and equal entry lists, so a subclass
        // instance is never equal to a FeatureSet.
        return obj != null && getClass() == obj.getClass() && this.entries.equals(((FeatureSet) obj).entries);
    }

    public FeatureSet(ArrayBackedList entries) {
        // The entries go through ReadOnlyList.copyOf instead of being stored as given.
        this.entries = ReadOnlyList.copyOf(entries);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
