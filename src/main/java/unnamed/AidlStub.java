/*
 * Base for AIDL-style Binder services: the constructor registers this object as the local
 * interface under its descriptor, and onTransact checks the caller's interface token on user call
 * codes before handing every call to the subclass's dispatchTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlStub extends Binder implements IInterface {
   public AidlStub(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   public abstract boolean dispatchTransact(int code, Parcel data, Parcel reply);

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // codes above the last user call code are system transactions
      if(code > 16777215) {
         // System codes that Binder itself does not handle still fall through to dispatchTransact.
         if(super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // enforceInterface throws SecurityException when the interface token written by the
         // caller does not match this descriptor.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.dispatchTransact(code, data, reply);
   }
}
