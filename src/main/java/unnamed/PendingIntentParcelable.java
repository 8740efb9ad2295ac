/*
 * Parcelable holder for one non-null PendingIntent, written as field 1 inside an object header,
 * with its CREATOR supplied by CreatorFactory.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PendingIntentParcelable extends ParcelableBase {

   @NotNull
   public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new CreatorFactory(6);
   public final PendingIntent pendingIntent;

   public PendingIntentParcelable(PendingIntent pendingIntent) {
      super(0);
      // A null intent fails here with NullPointerException instead of later when the parcel is
      // written.
      pendingIntent.getClass();
      this.pendingIntent = pendingIntent;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.getClass();
      // The value from beginObjectHeader goes to finishObjectHeader after the field is written, so
      // these two calls must bracket every field write.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
