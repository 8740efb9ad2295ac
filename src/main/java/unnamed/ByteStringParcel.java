package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Objects;

public final class ByteStringParcel extends f3 {

    @NonNull
    public static final Parcelable.Creator<ByteStringParcel> CREATOR = new we9(14);
    public final boolean validate;
    public final byte[] data;
    public final String label;

    public ByteStringParcel(byte[] bArr, String str, boolean z) {
        super(0);
        // is3.z runs on both fields only when z is true.
        if (z) {
            is3.z(bArr);
            is3.z(str);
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
        // Arrays and Objects comparisons accept null data and label.
        return this.validate == byteStringParcel.validate && Arrays.equals(this.data, byteStringParcel.data) && Objects.equals(this.label, byteStringParcel.label);
    }

    @Override
    public final int hashCode() {
        // Combines flag and label with the array's content hash, consistent with equals.
        return (Objects.hash(Boolean.valueOf(this.validate), this.label) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 3 are written between the opening and closing calls and must stay matched
        // with the reading side.
        int k = ab8.p0(parcel, 20293);
        ab8.n0(parcel, 1, 4);
        parcel.writeInt(this.validate ? 1 : 0);
        ab8.Z(parcel, 2, this.data);
        ab8.j0(parcel, 3, this.label);
        ab8.r0(parcel, k);
    }
}
