/*
 * Binder interface with one call, sendEvent, which may throw RemoteException across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    void sendEvent() throws RemoteException;
}
