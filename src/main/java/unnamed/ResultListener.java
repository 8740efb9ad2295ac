/*
 * Binder interface whose onResult receives a RemoteResult and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultListener extends IInterface {
    void onResult(RemoteResult result) throws RemoteException;
}
