/*
 * Composable callback that calls CardComponents.Card again with the arguments it captured and the
 * composer passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderContentLambda implements Function2
{
   public final CardState state;
   public final Modifier3 modifier;
   public final float elevation;
   public final Object shape;
   public final long backgroundColor;
   public final long contentColor;
   public final ComposableSlot border;
   public final int changedFlags;

   public RenderContentLambda(final CardState state, final Modifier3 modifier, final float elevation, final Object shape, final long backgroundColor, final long contentColor, final ComposableSlot border, final int changedFlags)
   {
      this.state = state;
      this.modifier = modifier;
      this.elevation = elevation;
      this.shape = shape;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.border = border;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed)
   {
      final Composer $composer = (Composer)composer;
      ((Integer)changed).getClass();
      // Bit 0 is forced on before the update; for example, captured flags 6 become 7 and are then
      // passed through updateChangedFlags.
      final int updatedFlags = BitUtils.updateChangedFlags(this.changedFlags | 1);
      CardComponents.Card(this.state, this.modifier, this.elevation, this.shape, this.backgroundColor, this.contentColor, this.border, $composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
