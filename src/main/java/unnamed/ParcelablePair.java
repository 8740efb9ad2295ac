/*
 * Parcelable pair of two EncodedValue objects, compared by value and written as two numbered
 * fields. equals and hashCode both use first and second, so equal pairs hash alike, and either
 * value may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelablePair extends ParcelableBase {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new CreatorFactory(29);
    public final EncodedValue first;
    public final EncodedValue second;

    public ParcelablePair(EncodedValue first, EncodedValue second) {
        super(0);
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelablePair)) {
            return false;
        }
        ParcelablePair parcelablePair = (ParcelablePair) obj;
        // Intrinsics.areEqual is null-safe, so two pairs that both hold null in the same slot
        // compare equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.first, parcelablePair.first) && kotlin.jvm.internal.Intrinsics.areEqual(this.second, parcelablePair.second);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishHeader once every field is written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        EncodedValue first = this.first;
        // A null value is written as a null field, not skipped; otherwise its serialized form goes
        // under field 1, and the second value goes under field 2.
        ParcelWriter.writeField(parcel, 1, first == null ? null : first.serialize());
        EncodedValue second = this.second;
        ParcelWriter.writeField(parcel, 2, second != null ? second.serialize() : null);
        ParcelWriter.finishHeader(parcel, header);
    }
}
