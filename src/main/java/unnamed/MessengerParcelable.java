/*
 * Wraps an IBinder in a Messenger so it can be written to a Parcel, and only the binder is
 * written. Equality and hash code follow the binder, so two wrappers around one binder compare
 * equal.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR = new CreatorFactory(13);

    public final Messenger messenger;

    public MessengerParcelable(IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // An argument that is not a MessengerParcelable throws ClassCastException on the cast, and
        // that is turned into false.
        if (other != null) {
            try {
                return this.messenger.getBinder().equals(((MessengerParcelable) other).messenger.getBinder());
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(this.messenger.getBinder());
    }
}
