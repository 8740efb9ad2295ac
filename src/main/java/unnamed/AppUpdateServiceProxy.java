/*
 * Client-side binder proxy that turns requestUpdateInfo into a hand-built Parcel for a remote
 * app-update service. The remote side must read the fields back in the order written: interface
 * token, string, presence marker, bundle, then the callback binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestUpdateInfo(String str, Bundle bundle, UpdateCallback callback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcelObtain.writeString(str);
        int marker = ParcelHelper.initMarker;
        // The 1 marks a non-null bundle ahead of its contents, so bundle itself must not be null.
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(callback);
        try {
            // One-way call
            this.remote.transact(2, parcelObtain, null, 1);
        } finally {
            // Placed in finally so the pooled parcel goes back to the pool even if transact
            // throws.
            parcelObtain.recycle();
        }
    }
}
