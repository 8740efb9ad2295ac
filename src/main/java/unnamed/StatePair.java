/*
 * Pairs a UiState with a ScreenConfig in two final fields set once.
 */
package unnamed;

public final class StatePair
{
   public final UiState state;
   public final ScreenConfig config;

   public StatePair(final UiState state, final ScreenConfig config)
   {
      this.state = state;
      this.config = config;
   }
}
