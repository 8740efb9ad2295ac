/*
 * Parcelable holding a version code, a status and a payload. writeToParcel writes them as fields
 * 1, 2 and 3 between beginObjectHeader and finishObjectHeader, and the closing call receives the
 * position returned by the opening one. CREATOR builds instances when reading a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableResult> CREATOR = new CreatorFactory(5);
   public final int versionCode;
   public final ResultStatus status;
   public final ResultPayload payload;

   public ParcelableResult(int versionCode, ResultStatus status, ResultPayload data) {
      super(0);
      this.versionCode = versionCode;
      this.status = status;
      this.payload = data;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
      // The int is written with writeInt directly, so its field header with length 4 must be
      // written first by hand.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(versionCode);
      ParcelWriter.writeParcelable(parcel, 2, status, flags);
      ParcelWriter.writeParcelable(parcel, 3, payload, flags);
      ParcelWriter.finishObjectHeader(parcel, headerPosition);
   }
}
