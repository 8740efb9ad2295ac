package unnamed;

/**
 * Maps sorted long keys to values held in parallel arrays, where only the first size slots count.
 * indexOfKey binary-searches the keys; put leaves the receiver unchanged and returns a new,
 * exactly sized map with null-valued slots dropped and the new entry placed in key order.
 */
public final class LongSparseMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseMap(int i, long[] jArr, Object[] objArr) {
        this.size = i;
        this.keys = jArr;
        this.values = objArr;
    }

    // Binary search over the sorted keys; a negative result means the key is absent
    public final int indexOfKey(long j) {
        // Size 0 returns -1 at once; a single key is compared directly, giving 0 on a match and a
        // negative value otherwise.
        int range = this.size - 1;
        if (range != -1) {
            long[] jArr = this.keys;
            int i2 = 0;
            if (range != 0) {
                while (i2 <= range) {
                    // The unsigned shift keeps the midpoint non-negative even if the index sum
                    // overflows int.
                    int i3 = (i2 + range) >>> 1;
                    long diff = jArr[i3] - j;
                    if (diff < 0L) {
                        i2 = i3 + 1;
                    } else {
                        if (diff <= 0L) {
                            return i3;
                        }
                        range = i3 - 1;
                    }
                }
                // ~i2 encodes the insertion point: keys [2, 4, 8] and j = 5 end with i2 = 2 and
                // return -3.
                return ~i2;
            }
            if (jArr[0] == j) {
                return 0;
            }
            if (jArr[0] > j) {
                return ~1;
            }
        }
        return -1;
    }

    // Builds a compacted copy without null values and with the new entry inserted in key order
    public final LongSparseMap put(Object obj, long j) {
        // Counts non-null values over the whole values array; the result gets that many slots plus
        // one for the new entry.
        Object[] objArr = this.values;
        int i = 0;
        int count = 0;
        for (Object obj2 : objArr) {
            if (obj2 != null) {
                count++;
            }
        }
        int i3 = count + 1;
        long[] jArr = new long[i3];
        Object[] objArr2 = new Object[i3];
        if (i3 > 1) {
            int i5 = 0;
            long[] jArr2;
            int size;
            while (true) {
                jArr2 = this.keys;
                size = this.size;
                if (i >= i3 || i5 >= size) {
                    break;
                }
                long j3 = jArr2[i5];
                Object obj3 = objArr[i5];
                // The first key above j marks the insertion spot, and copying resumes below.
                // Example: keys [1, 5, 9], values [a, null, c], put(x, 6) gives keys [1, 6, 9] and
                // values [a, x, c].
                if (j3 > j) {
                    jArr[i] = j;
                    objArr2[i] = obj;
                    i++;
                    break;
                }
                if (obj3 != null) {
                    jArr[i] = j3;
                    objArr2[i] = obj3;
                    i++;
                }
                i5++;
            }
            // No key exceeded j, so the new entry goes last, at index count.
            if (i5 == size) {
                jArr[count] = j;
                objArr2[count] = obj;
            } else {
                while (i < i3) {
                    long j6 = jArr2[i5];
                    Object obj4 = objArr[i5];
                    if (obj4 != null) {
                        jArr[i] = j6;
                        objArr2[i] = obj4;
                        i++;
                    }
                    i5++;
                }
            }
        } else {
            jArr[0] = j;
            objArr2[0] = obj;
        }
        return new LongSparseMap(i3, jArr, objArr2);
    }
}
