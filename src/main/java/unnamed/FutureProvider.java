/*
 * Supplies a ListenableFuture on demand through its single method.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider {
   ListenableFuture fetchFuture();
}
