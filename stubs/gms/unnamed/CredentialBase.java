// Stand-in for Play services identity's credential base: a parcelable sign-in credential with an id, that can be copied.
package unnamed;

import android.os.Parcelable;

public abstract class CredentialBase implements Parcelable {
    public abstract String getId();

    public abstract CredentialBase copy();

    @Override
    public int describeContents() {
        return 0;
    }
}
