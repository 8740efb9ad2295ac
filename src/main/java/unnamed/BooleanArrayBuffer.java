/*
 * Growable boolean buffer: values holds the storage, size counts the used slots, and build returns
 * a new array trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuffer extends PrimitiveArrayBuffer {
    public boolean[] values = null;
    public int size = 0;

    @Override
    public final Object build() {
        return Arrays.copyOf(values, size);
    }

    @Override
    public final void ensureCapacity(int requested) {
        if (values.length < requested) {
            // Grows to twice the current length, or to requested if that is larger; e.g. length 4
            // with requested 6 gives 8, and with requested 10 gives 10.
            int newSize = values.length * 2;
            if (requested >= newSize) {
                newSize = requested;
            }
            values = Arrays.copyOf(values, newSize);
        }
    }

    @Override
    public final int getSize() {
        return size;
    }
}
