/*
 * Restartable call for three composables packed into one Function2. The chosen constructor fixes
 * kind and stores its arguments in modifier, flag and the first to fifth slots. invoke casts them
 * back and calls the matching composable with a composer: kind 0 calls ListComposables.itemList,
 * kind 1 ButtonComposables.actionButton, and 2 or any other value FieldComposables.labeledField.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaInvoker implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Modifier3 modifier;
    public final boolean flag;
    /**
     * Generic slots whose types depend on kind; each case of invoke reads them back in the exact
     * positions its constructor wrote, so reordering a constructor without changing the casts
     * causes a ClassCastException.
     */
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final int defaultFlags;

    /**
     * Kind 0 stores the item set, the two functions, the arrangement and the content in
     * first-to-fifth order.
     */
    public LambdaInvoker(ItemSet itemSet, Modifier3 modifier, Function1 function1, Function1 function12, ArrangementSpec arrangement, ItemContent content, boolean z2, int changed, int defaults) {
        this.kind = 0;
        this.first = itemSet;
        this.modifier = modifier;
        this.second = function1;
        this.third = function12;
        this.fourth = arrangement;
        this.fifth = content;
        this.flag = z2;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Kind 2 stores the label first, then the icon, text style, callback and count, matching the
     * default case of invoke.
     */
    public LambdaInvoker(String str, IconSpec icon, Modifier3 modifier, boolean z2, TextStyle textStyle, Function0 function0, Integer num, int changed, int defaults) {
        this.kind = 2;
        this.first = str;
        this.second = icon;
        this.modifier = modifier;
        this.flag = z2;
        this.third = textStyle;
        this.fourth = function0;
        this.fifth = num;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Kind 1 stores the callback first, then the text style, button style, shapes and colors.
     */
    public LambdaInvoker(Function0 function0, Modifier3 modifier, boolean z2, TextStyle textStyle, ButtonStyle style, Shapes shapes, ContentColors colors, int changed, int defaults) {
        this.kind = 1;
        this.first = function0;
        this.modifier = modifier;
        this.flag = z2;
        this.second = textStyle;
        this.third = style;
        this.fourth = shapes;
        this.fifth = colors;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * The first argument is the composer; the second is an Integer that is only null-checked and
     * otherwise ignored.
     */
    @Override
    public final Object invoke(Object obj6, Object obj7) {
        int i = this.kind;
        int i2 = this.changedFlags;
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0: {
                ItemSet itemSet = (ItemSet) obj5;
                Function1 function1 = (Function1) obj4;
                Function1 function12 = (Function1) obj3;
                ArrangementSpec arrangement = (ArrangementSpec) obj2;
                ItemContent content = (ItemContent) obj;
                Composer composer2 = (Composer) obj6;
                ((Integer) obj7).getClass();
                // Bit 0 is forced on before the flags are updated, so a stored value of 6 is
                // passed in as 7; defaultFlags passes through unchanged.
                int changed = BitUtils.updateChangedFlags(i2 | 1);
                int defaults = this.defaultFlags;
                ListComposables.itemList(itemSet, this.modifier, function1, function12, arrangement, content, this.flag, composer2, changed, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 outputFormat = (Function0) obj5;
                TextStyle textStyle = (TextStyle) obj4;
                ButtonStyle style = (ButtonStyle) obj3;
                Shapes spacing = (Shapes) obj2;
                ContentColors colors = (ContentColors) obj;
                Composer composer3 = (Composer) obj6;
                ((Integer) obj7).getClass();
                int changed = BitUtils.updateChangedFlags(i2 | 1);
                ButtonComposables.actionButton(outputFormat, this.modifier, this.flag, textStyle, style, spacing, colors, composer3, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // The default also catches any kind outside 0 and 1, though the constructors only ever
            // set 0, 1 or 2.
            default: {
                String label = (String) obj5;
                IconSpec icon = (IconSpec) obj4;
                TextStyle textStyle = (TextStyle) obj3;
                Function0 function0 = (Function0) obj2;
                Integer num2 = (Integer) obj;
                Composer composer4 = (Composer) obj6;
                ((Integer) obj7).getClass();
                int changed = BitUtils.updateChangedFlags(i2 | 1);
                FieldComposables.labeledField(label, icon, this.modifier, this.flag, textStyle, function0, num2, composer4, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
