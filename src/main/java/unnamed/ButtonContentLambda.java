/*
 * Composable body that draws a box with a vertical gradient background clipped to the card shape,
 * then places a top app bar inside it built from the four captured values. The composer is driven
 * by hand: a reusable layout node is started, then created or reused, configured through a fixed
 * sequence of setters, filled with the app bar and ended, so these calls must stay paired and in
 * this order.
 */
package unnamed;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonContentLambda implements ComposableFunction3 {
    /**
     * The names do not match the types: onClick holds a String and count an Integer, and both go
     * into the first bar lambda; enabled and checked feed the other two.
     */
    public final Integer count;
    public final String onClick;
    public final Function1 enabled;
    public final boolean checked;

    public ButtonContentLambda(String str, Integer num, Function1 function1, boolean z2) {
        this.onClick = str;
        this.count = num;
        this.enabled = function1;
        this.checked = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope badge = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        badge.getClass();
        // The second argument is false only when bit 4 of the flags is set and bit 0 is clear, so
        // 16 gives false and 17 gives true; when shouldExecute declines, the else branch skips the
        // group.
        if (composer.shouldExecute(i & 1, (i & 0x11) != 16)) {
            // vertical gradient from the theme tint to transparent, clipped to the theme shape
            Color[] colors = new Color[2];
            CompositionLocal local = DimensLocal.LOCAL;
            long tint = ((Dimens2) composer.consume(local)).backgroundTint;
            colors[0] = new Color(tint);
            long transparent = Color.TRANSPARENT;
            colors[1] = new Color(transparent);
            Brush brush = Brush.verticalGradient(IterableUtils.listOf(colors));
            Modifier3 background = Backgrounds.background(Modifier2.NONE, brush);
            WeakHashMap insets = InsetsHolder.cache;
            Modifier3 modifierS0 = Clips.clip(background, AppShapesLocal.currentShapes(composer).card);
            MeasurePolicy measurePolicyD = FontResolverKt.getOrCreateResolver(AlignmentConstants.TOP_START, false);
            int i3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals2 compositionLocalsL = composer.currentLocals();
            Modifier3 modifierM = ModifierChain.materialize(composer, modifierS0);
            UiNode.Companion.getClass();
            ComposeCallback composeCallback = ComposeNodeFactories.CONSTRUCTOR;
            // The setters below act on the node opened here, so they must come after createNode or
            // useNode and before endNode.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeCallback);
            } else {
                composer.useNode();
            }
            Asserts.setValue(composer, measurePolicyD, ComposeNodeFactories.SET_MEASURE_POLICY);
            Asserts.setValue(composer, compositionLocalsL, ComposeNodeFactories.SET_LOCALS);
            Asserts.setValue(composer, i3, ComposeNodeFactories.SET_KEY_HASH);
            Asserts.runAction(composer, ComposeNodeFactories.ON_UPDATE);
            Asserts.setValue(composer, modifierM, ComposeNodeFactories.SET_MODIFIER);
            float elevation = TopBarDefaults.DEFAULT_HEIGHT;
            // The first two colors are transparent and the next three all take contentTint from
            // the same composition local that supplied the gradient tint.
            TopBarColors colorSet = TopBarDefaults.colors(transparent, transparent, ((Dimens2) composer.consume(local)).contentTint,
                    ((Dimens2) composer.consume(local)).contentTint, ((Dimens2) composer.consume(local)).contentTint, composer, 32);
            Function1 function1 = this.enabled;
            AppBars.topAppBar(ComposeHelpers.remember(143262241, new IndexedLambda(25, this.onClick, this.count), composer), null,
                    ComposeHelpers.remember(-1174869921, new ComposeLambdaWrapper(function1, 12), composer),
                    ComposeHelpers.remember(1786514646, new FlagLambda(this.checked, function1, 2), composer), 0.0f, null, colorSet, composer, 3462, 178);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
