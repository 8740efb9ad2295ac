/*
 * Holds an enabled flag fixed at construction, a pending reference that starts null, and a float
 * state that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicState {
   public final boolean enabled;
   public final AtomicReference pending;
   public final FloatState floatState;

   public AtomicState(boolean enabled) {
      this.enabled = enabled;
      this.pending = new AtomicReference((Object)null);
      this.floatState = new FloatState(0.0F);
   }
}
