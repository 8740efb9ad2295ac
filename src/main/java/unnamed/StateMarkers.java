/*
 * Three sentinel objects for state slots, named NULL, UNINITIALIZED and DONE. Each is its own
 * Symbol instance, so they are compared by identity.
 */
package unnamed;

public abstract class StateMarkers {
   public static final Object NULL_STATE = new kotlinx.coroutines.internal.Symbol("NULL");
   public static final Object UNINITIALIZED_STATE = new kotlinx.coroutines.internal.Symbol("UNINITIALIZED");
   public static final Object DONE_STATE = new kotlinx.coroutines.internal.Symbol("DONE");
}
