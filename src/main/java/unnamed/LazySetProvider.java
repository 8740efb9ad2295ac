/*
 * On the first get, builds one set from the results of the pending providers, then serves that
 * same set as a read-only view.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements InstanceProvider {

   public volatile Set pendingProviders;
   public volatile Set providers;

   @Override
   public final Object get() {
      // Uses double-checked locking: once the volatile field is non-null, later calls skip both
      // locks. pendingProviders must be set before the first call and is cleared after it is
      // drained. Equal results collapse into one element.
      if (this.providers == null) {
         synchronized (this) {
            if (this.providers == null) {
               Set filled = Collections.newSetFromMap(new ConcurrentHashMap<>());
               synchronized (this) {
                  Iterator iterator = this.pendingProviders.iterator();

                  while (iterator.hasNext()) {
                     filled.add(((InstanceProvider)iterator.next()).get());
                  }

                  this.pendingProviders = null;
               }
               // Published only once filled, so no caller sees a partial set.
               this.providers = filled;
            }
         }
      }

      return Collections.unmodifiableSet(this.providers);
   }
}
