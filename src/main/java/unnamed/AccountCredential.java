/*
 * Holds one account sign-in credential as final string fields plus an optional WebCredential, and
 * writes it to an Android Parcel as numbered fields. Instances come from the constructor or from
 * fromWebCredential, which fills only the web credential; copy builds a new instance over the same
 * field references.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountCredential extends CredentialBase {
    public static final Parcelable.Creator<AccountCredential> CREATOR = new CreatorFactory(24);
    public final String displayName;
    public final String googleIdToken;
    public final String identifier;
    public final String password;
    public final String phoneNumber;
    public final String profilePictureUri;
    public final WebCredential webCredential;

    public AccountCredential(String str, String str2, String str3, WebCredential webCredential, String str4, String str5, String str6) {
        // A null identifier becomes the empty string, so getId never returns null.
        this.identifier = str == null ? "" : str;
        this.password = str2;
        this.googleIdToken = str3;
        this.webCredential = webCredential;
        this.displayName = str4;
        this.phoneNumber = str5;
        this.profilePictureUri = str6;
    }

    public static AccountCredential fromWebCredential(WebCredential webCredential) {
        // Null throws a NullPointerException with this message; in the result every other field is
        // null except the identifier, which is empty.
        java.util.Objects.requireNonNull(webCredential, "Must specify a non-null webSignInCredential");
        return new AccountCredential(null, null, null, webCredential, null, null, null);
    }

    @Override
    public final String getId() {
        return this.identifier;
    }

    @Override
    public final CredentialBase copy() {
        // Shallow copy: the new object shares the same WebCredential instance.
        return new AccountCredential(this.identifier, this.password, this.googleIdToken, this.webCredential, this.displayName, this.phoneNumber, this.profilePictureUri);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The handle from beginObject must reach finishObject after the last field; the numbers 1
        // to 7 tag each value inside the parcel.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.identifier);
        ParcelWriter.writeString(parcel, 2, this.password);
        ParcelWriter.writeString(parcel, 3, this.googleIdToken);
        ParcelWriter.writeParcelable(parcel, 4, this.webCredential, flags);
        ParcelWriter.writeString(parcel, 5, this.displayName);
        ParcelWriter.writeString(parcel, 6, this.phoneNumber);
        ParcelWriter.writeString(parcel, 7, this.profilePictureUri);
        ParcelWriter.finishObject(parcel, header);
    }
}
