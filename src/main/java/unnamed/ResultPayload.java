package unnamed;

import android.os.Parcelable;

/** The payload part of a ParcelableResult: written into its parcel as field 3. */
public interface ResultPayload extends Parcelable {
}
