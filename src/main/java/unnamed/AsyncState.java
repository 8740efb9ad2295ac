/*
 * The lifecycle constructor creates a new future, callback list and lock, then registers an
 * observer bound to this instance. The other constructor only stores the given callbacks and
 * leaves future and lock null.
 */
package unnamed;

import java.util.ArrayList;

public final class AsyncState {
   public volatile Object future;
   public final Object callbacks;
   public volatile Object lock;

   public AsyncState(androidx.lifecycle.Lifecycle lifecycle) {
      super();
      this.future = new FutureValue();
      this.callbacks = new ArrayList();
      this.lock = new IndexedAction(23);
      lifecycle.addObserver(new AsyncStateObserver(this));
   }

   public AsyncState(CallbackHolder callbacks) {
      super();
      this.callbacks = callbacks;
   }
}
