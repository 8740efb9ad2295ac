/*
 * Immutable 128-bit UUID stored as two longs. It orders by the high then the low half as unsigned
 * numbers and formats to the 36-character hyphenated text form. Java serialization goes through a
 * proxy object; reading the class directly is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.text.StringsKt;

public final class Uuid implements Comparable, Serializable {
    /**
     * The value with both halves zero.
     */
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Uuid other = (Uuid) obj;
        other.getClass();
        long otherMost = other.mostSignificantBits;
        long most = this.mostSignificantBits;
        if (most != otherMost) {
            kotlin.ULong.Companion provider = kotlin.ULong.Companion;
            return Long.compareUnsigned(most, otherMost);
        }
        kotlin.ULong.Companion provider = kotlin.ULong.Companion;
        long otherLeast = other.leastSignificantBits;
        return Long.compareUnsigned(this.leastSignificantBits, otherLeast);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSignificantBits == uuid.mostSignificantBits && this.leastSignificantBits == uuid.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // XOR folds both halves into one long, so swapping the halves gives the same hash.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // Hex groups of 8, 4, 4, 4 and 12 characters are written at offsets 0, 9, 14, 19 and 24,
        // with hyphens (byte 45) at 8, 13, 18 and 23.
        byte[] bytes = new byte[36];
        UuidBytes.formatBytesInto(this.mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        UuidBytes.formatBytesInto(this.mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        UuidBytes.formatBytesInto(this.mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        UuidBytes.formatBytesInto(this.leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        UuidBytes.formatBytesInto(this.leastSignificantBits, bytes, 24, 2, 8);
        return StringsKt.decodeToString(bytes);
    }

    private final Object writeReplace() {
        // Serialization writes this proxy holding both halves instead of the object itself.
        UuidExternalizable proxy = new UuidExternalizable();
        proxy.mostSigBits = this.mostSignificantBits;
        proxy.leastSigBits = this.leastSignificantBits;
        return proxy;
    }

    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        // Any stream that tries to rebuild the object directly is rejected, so only the proxy
        // route can restore one.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
}
