/*
 * Parcelable value holding a byte array, a string label and a flag. It is compared by content and
 * written as three numbered fields between an object header and its closing size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Objects;

public final class ByteStringParcel extends ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<ByteStringParcel> CREATOR = new CreatorFactory(14);
    public final boolean validate;
    public final byte[] data;
    public final String label;

    public ByteStringParcel(byte[] bArr, String str, boolean z) {
        super(0);
        // The null checks run on both fields only when z is true.
        if (z) {
            Objects.requireNonNull(bArr);
            Objects.requireNonNull(str);
        }
        this.validate = z;
        this.data = bArr;
        this.label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteStringParcel)) {
            return false;
        }
        ByteStringParcel byteStringParcel = (ByteStringParcel) obj;
        // Arrays.equals compares the bytes by content, so two parcels with equal but distinct
        // arrays are equal. hashCode mixes the same three values, so the two methods agree.
        return this.validate == byteStringParcel.validate && Arrays.equals(this.data, byteStringParcel.data) && Objects.equals(this.label, byteStringParcel.label);
    }

    @Override
    public final int hashCode() {
        return (Objects.hash(Boolean.valueOf(this.validate), this.label) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns a position that finishObjectHeader needs to close the object,
        // so the two calls must wrap every field write.
        int k = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The flag goes out as a 4-byte int, 1 or 0, under field 1, and its header is written by
        // hand.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.validate ? 1 : 0);
        ParcelWriter.writeField(parcel, 2, this.data);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.finishObjectHeader(parcel, k);
    }
}
