package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the app's Play-services-style parcelables (ParcelablePair, ParcelableResult pass their
 * kind 0 up); DisposableCallback kind 2 wraps an array of values in one, which writes them as an
 * array.
 */
public class ParcelableBase implements Parcelable {
    public final int kind;
    public final Object[] values;

    public ParcelableBase(int kind) {
        this.kind = kind;
        this.values = null;
    }

    public ParcelableBase(Object[] values) {
        this.kind = 1;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeArray(values);
    }
}
