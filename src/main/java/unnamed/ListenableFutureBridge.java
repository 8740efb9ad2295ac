/*
 * Guava AbstractFuture base whose from factory returns the argument unchanged when it is already
 * this type and otherwise wraps it in a FutureAdapter.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableFutureBridge extends com.google.common.util.concurrent.AbstractFuture 
{
   public static ListenableFutureBridge from(final ListenableFuture future) {
      ListenableFutureBridge result;
      // A null argument fails instanceof and is wrapped as well.
      if (future instanceof ListenableFutureBridge) {
         result = (ListenableFutureBridge) future;
      } else {
         result = new FutureAdapter(future);
      }
      return result;
   }
}
