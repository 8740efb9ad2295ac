// Stand-in for Play services identity's web sign-in credential, carried inside an AccountCredential; it holds nothing here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebCredential implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
