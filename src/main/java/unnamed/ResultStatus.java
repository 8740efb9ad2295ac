package unnamed;

import android.os.Parcelable;

/** The status part of a ParcelableResult: written into its parcel as field 2. */
public interface ResultStatus extends Parcelable {
}
