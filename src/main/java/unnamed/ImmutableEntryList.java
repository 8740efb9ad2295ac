/*
 * Read-only list over every other slot of a shared key/value array, starting at offset, so offset
 * chooses which member of each pair it exposes.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableEntryList extends to3 {
    public final transient Object[] keysAndValues;
    public final transient int offset;
    public final transient int length;

    public ImmutableEntryList(Object[] objArr, int i, int i2) {
        this.keysAndValues = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.length);
        // Element i is at offset + 2i, so with offset 1, index 2 reads slot 5. The index is
        // checked against length first, and a null slot throws.
        Object obj = this.keysAndValues[(i * 2) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean o() {
        return true;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
