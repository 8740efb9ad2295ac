package unnamed;

/**
 * Only wraps a delegate, which is fixed at construction.
 */
public final class HolderWrapper {
   public final SwitchingProvider delegate;

   public HolderWrapper(SwitchingProvider delegate) {
      super();
      this.delegate = delegate;
   }
}
