/*
 * Supplies the bodies of two composable lambdas, chosen by the int given at construction. Variant
 * 0 lays out a column with a title and two tappable text rows that run the two callbacks. Any
 * other value builds a layout node holding two linear progress bars and a slider, with the fill
 * ratio taken from the first callback's result divided by the second's. Both variants take a
 * scope, a Composer and an int of flags, and return Unit.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements ComposableFunction3 {
  /**
   * 0 selects the column variant; any other value falls to the default branch.
   */
  public final int nummy;

  /**
   * Runs on a tap of the first text row in variant 0, and gives the numerator of the progress
   * ratio in the other variant.
   */
  public final Function0 callbackA;
  /**
   * Runs on a tap of the second row, or gives the denominator of the ratio.
   */
  public final Function0 callbackB;

  public LayoutLambda(Function0 nextStepCallback, Function0 toPinCallback, int paramInt1) {
    this.nummy = paramInt1;
    this.callbackA = nextStepCallback;
    this.callbackB = toPinCallback;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3) {
    switch (this.nummy) {
      case 0:
        {
          ColumnScope paramBoxScope = (ColumnScope) paramObject1;
          Composer paramComposer = (Composer) paramObject2;
          int paramInt = (Integer) paramObject3;
          paramBoxScope.getClass();
          int i = paramInt;
          // When neither bit of 0x6 is set, 0x4 or 0x2 is ORed in from f(scope); for example,
          // flags 0 with f true give 4.
          if ((paramInt & 0x6) == 0) {
            i = paramInt | (paramComposer.f(paramBoxScope) ? 0x4 : 0x2);
          }
          // With flags 4, 4 & 0x13 is 0, not 0x12, so the second argument is true; the body runs
          // only when O returns true, and R() is called otherwise.
          if (paramComposer.O(i & 0x1, (i & 0x13) != 0x12)) {
            // Only the flag bits 0xE are passed on to each spacer.
            int j = i & 0xE;
            Spacers.verticalSpace(paramBoxScope, 24.0F, paramComposer, j);
            String paramString1 = StringResources.getString(2131886664, paramComposer);
            CompositionLocal paramString1resID = TypographyLocals.LOCAL;
            TextStyle localTextStyle = ((MaterialTheme) paramComposer.j(paramString1resID)).titleStyle;
            // Horizontal padding is 16 when this value is 0 and 32 otherwise; both text rows
            // repeat the same test.
            int a = mn8.a(paramComposer).a;
            Set sizeClasses = WindowSizeClasses.ALL;
            Modifier3 localModifier = EmptyModifier.INSTANCE;
            Modifier3 localModifier2 = PaddingModifiers.paddingWithDefaults(localModifier, a == 0 ? 16.0F : 32.0F, 0.0F, 2);
            Text.label(
                paramString1,
                localModifier2,
                0L,
                null,
                0,
                0,
                0,
                localTextStyle,
                paramComposer,
                0,
                124);

            Spacers.verticalSpace(paramBoxScope, 16.0F, paramComposer, j);
            String paramString2resID = StringResources.getString(2131886152, paramComposer);
            CompositionLocal paramString2 = TypographyLocals.LOCAL;
            TextStyle localObject = (((MaterialTheme) paramComposer.j(paramString2)).bodyStyle);
            // Padding is applied after clickable, so the padded area is part of the tap target;
            // the row then fills the full width.
            Modifier3 paramModifier4 =
                SizeModifiers.fillMaxWidth(
                    PaddingModifiers.padding(
                        ClickModifiers.clickable(localModifier, false, null, callbackA, 15),
                        mn8.a(paramComposer).a == 0 ? 16.0F : 32.0F,
                        16.0F),
                    1.0F);
            Text.label(
                paramString2resID,
                paramModifier4,
                0L,
                null,
                0,
                0,
                0,
                localObject,
                paramComposer,
                0,
                124);

            // The second row reuses the same locals with another string and runs callbackB
            // instead.
            paramString2resID = StringResources.getString(2131886332, paramComposer);
            paramString2 = TypographyLocals.LOCAL;
            localObject = ((MaterialTheme) paramComposer.j(paramString2)).bodyStyle;

            paramModifier4 =
                SizeModifiers.fillMaxWidth(
                    PaddingModifiers.padding(
                        ClickModifiers.clickable(localModifier, false, null, callbackB, 15),
                        mn8.a(paramComposer).a == 0 ? 16.0F : 32.0F,
                        16.0F),
                    1.0F);
            Text.label(
                paramString2resID,
                paramModifier4,
                0L,
                null,
                0,
                0,
                0,
                localObject,
                paramComposer,
                0,
                124);
            Spacers.verticalSpace(paramBoxScope, 16.0F, paramComposer, j);
          } else {
            // Called only when O returned false, in place of the whole column body.
            paramComposer.R();
          }
          return Unit.INSTANCE;
        }

      default:
        {
          SliderState paramCard = (SliderState) paramObject1;
          Composer paramComposer = (Composer) paramObject2;
          int paramInt = (Integer) paramObject3;
          int paramint;
          paramCard.getClass();
          paramint = paramInt;

          // Same bit logic as variant 0, except that when bit 0x8 is set the 4-or-2 choice comes
          // from h(state) instead of f(state).
          if ((paramInt & 6) == 0)
            if ((paramint & 0x8) == 0) paramint |= paramComposer.f(paramCard) ? 4 : 2;
            else paramint |= paramComposer.h(paramCard) ? 4 : 2;

          if (paramComposer.O(paramint & 1, (paramint & 0x13) != 18)) {
            MeasurePolicy paramSpacing =
                FontResolverKt.getOrCreateResolver(AlignmentConstants.DEFAULT, false);

            // The node is prepared from the composer's T hash, its l() locals and a materialized
            // empty modifier before it is emitted.
            int hashCode = Long.hashCode(paramComposer.T);
            CompositionLocals2 paramEnum = paramComposer.l();
            Modifier3 paramModifier4 = EmptyModifier.INSTANCE;
            Modifier3 localModifier3 = ModifierChain.materialize(paramComposer, paramModifier4);

            UiNode.Companion.getClass();

            ComposeCallback localComposable =
                ComposeNodeFactories.factory;

            paramComposer.Z();

            // When S is true, k receives the node factory; otherwise j0() is called instead. Both
            // paths follow Z().
            if (paramComposer.S) {
              paramComposer.k(localComposable);
            } else {
              paramComposer.j0();
            }

            // The measure policy, locals, key hash, update and modifier are applied in this order.
            Asserts.set(
                paramComposer, paramSpacing, ComposeNodeFactories.setMeasurePolicy);
            Asserts.set(
                paramComposer, paramEnum, ComposeNodeFactories.setLocals);
            Asserts.set(
                paramComposer, hashCode, ComposeNodeFactories.setKeyHash);
            Asserts.update(
                paramComposer, ComposeNodeFactories.applyUpdate);
            Asserts.set(paramComposer, localModifier3,
                ComposeNodeFactories.setModifier);

            CompositionLocal paramProvidableCompositionLocal = ColorsLocal.LOCAL;
            // The first bar always shows 1.0 in the track color, and the second shows the ratio in
            // the indicator color.
            long l1 = ((Dimens2) paramComposer.j(paramProvidableCompositionLocal)).trackColor;
            Modifier3 paramModifier42 = SizeModifiers.fillMaxWidth(paramModifier4, 1.0F);
            ProgressIndicators.linearProgress(1.0F, 432, l1, paramComposer, paramModifier42);

            long l2 = ((Dimens2) paramComposer.j(paramProvidableCompositionLocal)).indicatorColor;
            // A long is divided by a float: 30 and 120 give 0.25, a zero denominator gives
            // Infinity, and 0 over 0 gives NaN.
            float progress = ((Number) callbackA.invoke()).longValue() / ((Number) callbackB.invoke()).floatValue();
            Modifier3 necessarily =
                SizeModifiers.fillMaxWidth(paramModifier4, 1.0F);
            ProgressIndicators.linearProgress(progress, 384, l2, paramComposer, necessarily);

            SliderDefaults localCardDefaults = SliderDefaults.INSTANCE;
            long l3 = 0L;
            long l4 = ((Dimens2) paramComposer.j(paramProvidableCompositionLocal)).cardColor;
            long l5 = Color.TRANSPARENT;
            // Slider colors are built from a zero color, the card color from the locals and a
            // transparent color.
            SliderColors ptsColors = SliderDefaults.colors(l3, l4, l5, paramComposer, 1013);

            Modifier3 paramModifier = SizeModifiers.height(paramModifier4, 4.0F);

            Object localComposer = paramComposer.L();

            // A new LambdaDispatcher2 is made only when L() yields the EMPTY marker, and it is
            // then passed to g0; otherwise the object from L() is used.
            if (localComposer == CompositionLocals.EMPTY) {
              localComposer =
                  new LambdaDispatcher2(23);
              paramComposer.g0(localComposer);
            }

            // The slider is 4 high and enabled, and the state's 0xE flag bits are merged into the
            // fixed mask.
            localCardDefaults.b(
                paramCard, paramModifier, true, ptsColors,
                (Function2) localComposer, null,
                0.0F, 0.0F,
                paramComposer, 0x61861b8 | (paramint & 0xE), 160
            );
            // Z() and p(true) both run only in this branch and bracket the node setup and its
            // children.
            paramComposer.p(true);
          } else {
            paramComposer.R();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
