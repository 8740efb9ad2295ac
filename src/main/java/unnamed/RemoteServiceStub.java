/*
 * A Binder base for RemoteService implementations, with a static transaction code of zero.
 */
package unnamed;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements RemoteService {
   public static final int TRANSACTION_CODE;

   static {
      TRANSACTION_CODE = 0;
   }
}
