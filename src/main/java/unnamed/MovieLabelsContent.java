/*
 * Composable lambda with two modes, chosen by which constructor was used. Mode 0 forwards its
 * stored values to PlayerWidgets.InfoSection. Mode 1 emits a box node holding a clickable
 * ImageCover, the MovieLabels row and, when the count is positive, a CountBadge. The fields are
 * typed Object because each mode stores different types in them, so the casts in invoke rely on
 * mode matching the constructor that filled them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MovieLabelsContent implements Function2 {

   public final int mode;
   public final Object data;
   public final Object content;
   public final boolean enabled;
   public final Object count;
   public final Object label;
   public final Modifier3 modifier;

   /**
    * Sets mode 1: content holds the click function, label the string given to ImageCover, data the
    * labels and count the optional view count.
    */
   public MovieLabelsContent(Modifier3 modifier, Function0 content, String label, boolean enabled, LabelList data, Integer count) {
      this.mode = 1;
      this.modifier = modifier;
      this.content = content;
      this.label = label;
      this.enabled = enabled;
      this.data = data;
      this.count = count;
   }

   public MovieLabelsContent(LoaderDelegate loaderDelegate, AudioLanguage audioLanguage, boolean z, VideoPlayer videoPlayer, Function1 function1, Modifier3 modifier, int i) {
      this.mode = 0;
      this.content = loaderDelegate;
      this.label = audioLanguage;
      this.enabled = z;
      this.data = videoPlayer;
      this.count = function1;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.mode) {
         case 0:
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Mode 0 always runs and passes the fixed flags from updateChangedFlags(1); the
            // incoming flags are only null-checked.
            int changedFlags = BitUtils.updateChangedFlags(1);
            PlayerWidgets.InfoSection((LoaderDelegate) this.content, (AudioLanguage) this.label, this.enabled, (VideoPlayer) this.data, (Function1) this.count, this.modifier, composer, changedFlags);
            return Unit.INSTANCE;
         default:
            Composer composer2 = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            if (!composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
               composer2.skipToGroupEnd();
               return Unit.INSTANCE;
            } else {
               Function0 function0 = (Function0) this.content;
               String str = (String) this.label;
               LabelList labels = (LabelList) this.data;
               Integer num = (Integer) this.count;
               // Box node holding the title, the labels and the optional view count
               LayoutPolicy measurePolicy = BoxPolicies.measure(AlignmentConstants.BOX_DEFAULT, false);
               int hashCode = Long.hashCode(composer2.compoundKeyHash);
               CompositionLocals2 locals = composer2.currentLocals();
               Modifier3 baseModifier = Modifier2.INSTANCE;
               Modifier3 materialized = ModifierChain.materialize(composer2, baseModifier);
               UiNode.Companion.getClass();
               ComposeCallback factory = ComposeNodeFactories.CONSTRUCTOR;
               // While inserting, the node is created from the factory; on later passes the
               // existing node is reused.
               composer2.startNode();

               if (composer2.inserting) {
                  composer2.createNode(factory);
               } else {
                  composer2.useNode();
               }

               // The measure policy, locals, key hash, apply hook and modifier are written to the
               // node in this order, whether it was just created or reused.
               Asserts.set(composer2, measurePolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
               Asserts.set(composer2, locals, ComposeNodeFactories.SET_LOCALS);
               Asserts.set(composer2, hashCode, ComposeNodeFactories.SET_KEY_HASH);
               Asserts.apply(composer2, ComposeNodeFactories.APPLY_HOOK);
               Asserts.set(composer2, materialized, ComposeNodeFactories.SET_MODIFIER);

               boolean clickChanged = composer2.changed(function0);
               Object rememberValue = composer2.rememberedValue();
               // A new ClickAction is remembered only when the click function changed or nothing
               // is stored yet, so the clickable modifier gets the same instance across passes.
               if (clickChanged || rememberValue == CompositionLocals.EMPTY) {
                  rememberValue = new ClickAction(function0, 5);
                  composer2.updateRememberedValue(rememberValue);
               }
               Function0 onClick = (Function0) rememberValue;

               UiComponentsKt.ImageCover(str, ClickModifiers.clickable(0, composer2, this.modifier, onClick), this.enabled, composer2, 0);
               // The labels get a testTag and 4.0F in the same padding slot where the badge below
               // gets 8.0F.
               UiComponentsKt.MovieLabels(labels, PaddingModifiers.padding(BitUtils.testTag(baseModifier, "movie_labels"), 0.0F, 4.0F, 0.0F, 0.0F, 13), composer2, 48);
               // For example, a count of null or 0 takes the empty replace group, while 12 shows a
               // badge of 12 aligned to topEnd. Both branches open and close a group with its own
               // key, so switching between them stays consistent in the slot table.
               if (num != null && num.intValue() > 0) {
                  composer2.startReplaceGroup(-47700272);
                  int views = num.intValue();
                  Modifier3 viewsModifier = PaddingModifiers.padding(BitUtils.testTag(baseModifier, "movie_views_count"), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                  Alignment alignment = AlignmentConstants.topEnd;
                  UiComponentsKt.CountBadge(views, 0, composer2, BoxScope.INSTANCE.align(viewsModifier, alignment));
                  composer2.endGroup(false);
               } else {
                  composer2.startReplaceGroup(-47392752);
                  composer2.endGroup(false);
               }

               // endGroup(true) closes the node opened by startNode above.
               composer2.endGroup(true);
               return Unit.INSTANCE;
            }
      }
   }

}
