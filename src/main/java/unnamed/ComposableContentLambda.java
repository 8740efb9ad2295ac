/*
 * Builds a modifier that makes an element toggleable and draws an indication on it. Each invoke
 * takes a d55 interaction source from the composer, or creates one on first use. It then applies
 * the captured RippleSpec to that source on a fresh Modifier2.companion and chains a
 * ToggleableElement that carries the enabled flag, the expanded flag, the role and the click
 * callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposableContentLambda implements ComposableFunction3
{
   public final RippleSpec source;
   public final boolean enabled;
   public final boolean expanded;
   public final RoleValue theme;
   public final Function0 content;

   public ComposableContentLambda(final RippleSpec source, final boolean enabled, final boolean expanded, final RoleValue theme, final Function0 content)
   {
      this.source = source;
      this.enabled = enabled;
      this.expanded = expanded;
      this.theme = theme;
      this.content = content;
   }
   
   @Override
   public final Object invoke(final Object modifier, final Object composer, final Object changed)
   {
      final Modifier3 $this$composed = (Modifier3)modifier;
      final Composer $composer = (Composer)composer;
      ((Number)changed).intValue();
      $composer.W(-1525724089);
      Object remembered = $composer.L();
      // When the composer hands back the CompositionLocals.empty marker, a new d55 is made and
      // passed to g0. Otherwise the earlier one is reused, so the same source survives across
      // invocations.
      if (remembered == CompositionLocals.empty) {
         remembered = new d55();
         $composer.g0(remembered);
      }

      final d55 interactionSource = (d55)remembered;
      final Modifier3 indicated = IndicationUtils.applyIndication(Modifier2.companion, interactionSource, this.source);
      final RoleValue role = this.theme;
      final Function0 onToggle = this.content;
      final boolean value = this.enabled;
      final boolean isExpanded = this.expanded;
      // The indication and the ToggleableElement get the same interactionSource object, so both
      // are tied to one source.
      final Modifier3 result = indicated.then(new ToggleableElement(value, interactionSource, null, isExpanded, role, onToggle));
      $composer.p(false);
      return result;
   }
}
