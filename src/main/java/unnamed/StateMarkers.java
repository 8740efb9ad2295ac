package unnamed;

/**
 * Shared sentinel instances for the NULL, UNINITIALIZED and DONE states.
 */
public abstract class StateMarkers {
   public static final NamedSymbol NULL_STATE = new NamedSymbol("NULL", 13);
   public static final NamedSymbol UNINITIALIZED_STATE = new NamedSymbol("UNINITIALIZED", 13);
   public static final NamedSymbol DONE_STATE = new NamedSymbol("DONE", 13);
}
