/*
 * Holds thirty bodies, cases 0 to 28 plus a default, behind one three-argument invoke, and the
 * kind fixed at construction picks one on every call. Cases 0 to 2 are measure bodies that take a
 * measure scope, one child and packed constraints, and return a layout result. The rest are
 * composable slots that take a scope or value, a Composer and an int of change flags, and return
 * Unit. Each slot works out from those flags whether to emit its content or call
 * skipToGroupEnding. Several slots open a layout node with a fixed sequence: startNode, createNode
 * or useNode, five setters, then child content, then endNode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Groups several composable and layout lambdas; kind selects which body runs.
public final class ComposeLambda5 implements ComposableFunction3 {
    /**
     * Read only in invoke's switch. It never changes after construction, so one instance always
     * runs the same body. Any value other than 0 to 28, negatives included, reaches the default
     * branch.
     */
    public final int kind;

    /**
     * Stores the selector as given, with no range check; an out-of-range kind runs the default
     * body rather than failing.
     */
    public ComposeLambda5(int i) {
        this.kind = i;
    }

    /**
     * Body of case 28, kept outside the switch. It draws a 48-unit image and a 12-unit spacer. It
     * then opens a weighted column node holding a title and a secondary line, so it has the same
     * structure as cases 26 and 27 and differs only in its resource ids.
     */
    private final Object renderPanel(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // getClass on a null scope throws a NullPointerException, so a null first argument fails
        // here before the composer is touched.
        columnScope.getClass();
        // Bits 1 and 2 (mask 6) carry the scope's change state. When both are clear the state is
        // unknown, so the composer is asked. Example: an incoming 16 with an unchanged scope
        // becomes 16 | 2 = 18, and a changed scope gives 16 | 4 = 20.
        int flags = (intValue & 6) == 0 ? intValue | (composer.changed(columnScope) ? 4 : 2) : intValue;
        // The second argument is false only when flags & 19 equals 18, meaning bit 16 and the
        // unchanged bit 2 are set and bit 1 is clear. Tracing 18 gives false, while 20 gives 20 &
        // 19 = 16 and so true.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Spacer.image(PainterResources.painterResource(2131231054, 0, composer), SizeModifiers.requiredSize(Modifier2.EMPTY, 48F), null, null, 0.0F, null, composer, 440, 120);
            // flags & 14 passes only the scope's change bits on to Spacer, so it gets the same
            // changed or unchanged result computed above.
            Spacer.Spacer(columnScope, 12F, composer, flags & 14);
            // The weighted modifier is what materialize turns into the node's modifier below, so
            // the text column's size depends on the column scope.
            Modifier3 weight = columnScope.weight(Modifier2.EMPTY, true);
            // This policy is the value handed to setPrimary once the node exists.
            LayoutPolicy resolve = ColumnPolicies.resolve(AdUtils.columnArrangement, AlignmentConstants.centerAlignment, composer, 0);
            // Long.hashCode folds the 64-bit key by xor-ing its halves. A key whose high half is 5
            // and low half is 3 gives 5 ^ 3 = 6.
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            // The locals, the key hash and the materialized modifier are all read before
            // startNode, so they describe the surrounding composition, not the new node.
            CompositionLocals2 locals = composer.compositionLocals();
            Modifier3 materialize = ModifierChain.materialize(composer, weight);
            ComposeNodeFactories.INSTANCE.getClass();
            ComposeCallback constructor = ComposeNodeFactories.constructor;
            // Emit the node: create it while inserting, otherwise reuse the existing one.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The five setters run only after the node has been created or reused. Their order is
            // policy, locals, key hash, update block, then modifier.
            Asserts.set(composer, resolve, ComposeNodeFactories.setPrimary);
            Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
            Asserts.set(composer, Integer.valueOf(hashCode), ComposeNodeFactories.setKeyHash);
            Asserts.update(composer, ComposeNodeFactories.updateBlock);
            Asserts.set(composer, materialize, ComposeNodeFactories.setModifier);
            // The title's style is read from the theme object under ContentColor.key, so a
            // different provided theme changes the style without touching this code.
            Text.Text(BlockingUtils.stringResource(2131886385, composer), null, 0L, null, 2, 1, 0, ((MaterialTheme) composer.consume(ContentColor.key)).titleStyle, composer, 221184, 78);
            // Adds a fixed 4-unit gap between the title and the secondary line.
            Spacer.columnSpacer(ModifierFactory.INSTANCE, 4.0F, composer, 6);
            String secondary = BlockingUtils.stringResource(2131886384, composer);
            TextStyle labelStyle = ((MaterialTheme) composer.consume(ContentColor.key)).labelStyle;
            // The secondary line takes its color from the Dimens2 value provided under
            // DimensLocal.key, not from the text style.
            Text.Text(secondary, null, ((Dimens2) composer.consume(DimensLocal.key)).secondaryColor, null, 2, 1, 0, labelStyle, composer, 221184, 74);
            // Closes the node opened by startNode. The title, gap and secondary text above are the
            // content emitted while that node was open.
            composer.endNode(true);
        } else {
            // Reached when shouldExecute returns false; nothing is emitted and the composer jumps
            // past this group.
            composer.skipToGroupEnding();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) obj;
                MeasurableChild measurable = (MeasurableChild) obj2;
                PackedConstraints constraints = (PackedConstraints) obj3;
                // The constraints travel as one packed long, so they are passed on as a value, not
                // as an object.
                long j = constraints.value;
                // The 10-unit padding goes through roundToPx, so the pixel count depends on the
                // measure scope. Only the rounded integer is used below.
                int horizontalPadding = measureScope.roundToPx(10F);
                int doubledPadding = horizontalPadding * 2;
                // The child is measured with the horizontal axis offset by the doubled padding and
                // the vertical axis left at 0. If roundToPx gives 20 and the child comes back 340
                // wide and 60 tall, the reported size is 300 by 60.
                Placeable placeable = measurable.measure(PackedConstraints.offset(doubledPadding, j, 0));
                int i = placeable.height;
                // The height is passed through unchanged from placeable.height. PlaceLambda
                // receives the single padding, not the doubled one.
                return MeasureScope.layout(measureScope, placeable.width - doubledPadding, i, new PlaceLambda(horizontalPadding, 1, placeable));
            }
            // Follows the same steps as case 0 with the axes swapped; here PlaceLambda gets 0 as
            // its second argument instead of 1.
            case 1: {
                MeasureScope measureScope2 = (MeasureScope) obj;
                MeasurableChild measurable2 = (MeasurableChild) obj2;
                PackedConstraints constraints2 = (PackedConstraints) obj3;
                long j2 = constraints2.value;
                int verticalPadding = measureScope2.roundToPx(10F);
                int doubledPadding = verticalPadding * 2;
                // This is the vertical counterpart of case 0: only the vertical axis is offset, by
                // doubledPadding. The reported height is placeable.height minus doubledPadding, so
                // 25 px padding and a child height of 200 give 150. The width is passed through.
                Placeable placeable2 = measurable2.measure(PackedConstraints.offset(0, j2, doubledPadding));
                // Only the height is reduced, and PlaceLambda again gets the single padding.
                return MeasureScope.layout(measureScope2, placeable2.width, placeable2.height - doubledPadding, new PlaceLambda(verticalPadding, 0, placeable2));
            }
            // The child is measured with the incoming constraints unchanged, so the reported size
            // is exactly the child's measured width and height.
            case 2: {
                MeasureScope measureScope3 = (MeasureScope) obj;
                Placeable placeable3 = ((MeasurableChild) obj2).measure(((PackedConstraints) obj3).value);
                IntrinsicLambda intrinsics = new IntrinsicLambda(13);
                PlaceableLambda placement = new PlaceableLambda(placeable3, 2);
                // Unlike cases 0 and 1, this passes an intrinsics lambda as well as the placement
                // lambda to layoutWithLines.
                return MeasureScope.layoutWithLines(measureScope3, placeable3.width, placeable3.height, intrinsics, placement);
            }
            case 3: {
                String label = (String) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                // A null label throws here before any change check runs.
                label.getClass();
                // Only an unknown change state (mask 6 clear) leads to comparing the label through
                // the composer; a caller that already supplied bit 2 or 4 skips the comparison.
                if ((i & 6) == 0) {
                    i |= composer.changed(label) ? 4 : 2;
                }
                if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
                    // Padding of 16 on the left and right and 8 on the top and bottom is created
                    // fresh on each executing pass and given to the button.
                    PaddingValues paddingValues = new PaddingValues(16F, 8F, 16F, 8F);
                    // Sets a minimum width of 80 and a minimum height of 0 on an otherwise empty
                    // modifier.
                    Modifier3 modifier = SizeModifiers.minSize(Modifier2.EMPTY, 80F, 0F, 2);
                    // The slot holds CompositionLocals.EMPTY only on the first composition. The
                    // lambda is created and stored then, and every later run gets the same
                    // instance back, so the button keeps an unchanged onClick.
                    Object onClick = composer.rememberedValue();
                    if (onClick == CompositionLocals.EMPTY) {
                        onClick = new ProviderLambda(23);
                        composer.updateRememberedValue(onClick);
                    }
                    // i & 14 forwards the label's change bits, combined with a fixed flag
                    // constant, to TextButton.
                    Button.TextButton(label, (Function0) onClick, modifier, false, 0, paddingValues, composer, i & 14 | 200112, 16);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Shows one formatted string with the value as its only format argument, in the
            // theme's caption style.
            case 4: {
                String value = (String) obj;
                Composer composer = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                // A null value throws here before the format array is built.
                value.getClass();
                if ((i2 & 6) == 0) {
                    i2 |= composer.changed(value) ? 4 : 2;
                }
                if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    // The value is wrapped in a new one-element Object array on every executing
                    // pass.
                    Text.Text(BlockingUtils.stringResourceFormatted(2131886628, new Object[]{value}, composer), null, 0L, null, 2, 1, 0, ((MaterialTheme) composer.consume(ContentColor.key)).captionStyle, composer, 221184, 78);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // The scope is null-checked but never read, so no change state is computed for it. The
            // skip condition uses only bits 1 and 16.
            case 5: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i3 = ((Number) obj3).intValue();
                scope.getClass();
                // With mask 17 the second argument is false only for flags & 17 equal to 16. For
                // example 16 gives false, while 0 and 17 give true.
                if (composer.shouldExecute(i3 & 1, (i3 & 17) != 16)) {
                    // The body style is copied with one text-unit field replaced; every other
                    // argument to copy is a default or zero value plus a fixed mask.
                    Text.Text(BlockingUtils.stringResource(2131886635, composer), null, 0L, null, 2, 1, 0, TextStyle.copy(((MaterialTheme) composer.consume(ContentColor.key)).bodyStyle, 0L, 0L, null, null, 0L, TextUnits.textUnit(8589934592L, 1F), null, 16646143), composer, 221184, 78);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Plain text from a string resource with default style and color. Like case 5 it reads
            // no scope data, so its only input is the resource.
            case 6: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int flags6 = ((Number) obj3).intValue();
                columnScope.getClass();
                if (composer6.shouldExecute(flags6 & 1, (flags6 & 17) != 16)) {
                    Text.Text(BlockingUtils.stringResource(2131886130, composer6), null, 0L, null, 0, 0, 0, null, composer6, 0, 254);
                } else {
                    composer6.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Draws a row node holding a 24-unit icon, a 16-unit spacer and text tinted with
            // Color.errorColor.
            case 7: {
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int flags7 = ((Number) obj3).intValue();
                columnScope2.getClass();
                if (composer7.shouldExecute(flags7 & 1, (flags7 & 17) != 16)) {
                    Alignment alignment = AlignmentConstants.contentAlignment;
                    // The row's policy comes from the row arrangement and content alignment, and
                    // it becomes the node's primary value when the node is set up.
                    LayoutPolicy painter = PainterFactory.rememberPainter(AdUtils.rowArrangement, alignment, composer7, 48);
                    // The same key-hash folding as in renderPanel; the int is stored in the node
                    // through setKeyHash.
                    int i = Long.hashCode(composer7.compositeKeyHash);
                    CompositionLocals2 locals = composer7.compositionLocals();
                    Modifier3 modifier = ModifierChain.materialize(composer7, Modifier2.EMPTY);
                    ComposeNodeFactories.INSTANCE.getClass();
                    ComposeCallback constructor = ComposeNodeFactories.constructor;
                    composer7.startNode();
                    if (composer7.inserting) {
                        composer7.createNode(constructor);
                    } else {
                        composer7.useNode();
                    }
                    Asserts.set(composer7, painter, ComposeNodeFactories.setPrimary);
                    Asserts.set(composer7, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer7, Integer.valueOf(i), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer7, ComposeNodeFactories.updateBlock);
                    Asserts.set(composer7, modifier, ComposeNodeFactories.setModifier);
                    // The icon gets a fixed 24 by 24 required size whatever the row measures.
                    Spacer.image(PainterResources.painterResource(2131231048, 0, composer7), SizeModifiers.requiredSize(Modifier2.EMPTY, 24F), null, null, 0.0F, null, composer7, 440, 120);
                    // The spacer here uses SpacerHolder.instance, not the column scope, so no
                    // change bits are forwarded and the flag argument is a constant.
                    Spacer.Spacer(SpacerHolder.instance, 16F, composer7, 6);
                    Text.Text(BlockingUtils.stringResource(2131886131, composer7), null, Color.errorColor, null, 0, 0, 0, null, composer7, 384, 250);
                    composer7.endNode(true);
                } else {
                    composer7.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same node sequence as case 7, with a different icon, a different text resource, and
            // a text color built from a literal through ColorFactory.
            case 8: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i2 & 1, (i2 & 17) != 16)) {
                    Alignment alignment = AlignmentConstants.contentAlignment;
                    LayoutPolicy painter = PainterFactory.rememberPainter(AdUtils.rowArrangement, alignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals2 locals = composer.compositionLocals();
                    Modifier3 modifier = ModifierChain.materialize(composer, Modifier2.EMPTY);
                    ComposeNodeFactories.INSTANCE.getClass();
                    ComposeCallback constructor = ComposeNodeFactories.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Asserts.set(composer, painter, ComposeNodeFactories.setPrimary);
                    Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, Integer.valueOf(compositeKeyHash), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer, ComposeNodeFactories.updateBlock);
                    Asserts.set(composer, modifier, ComposeNodeFactories.setModifier);
                    Spacer.image(PainterResources.painterResource(2131231051, 0, composer), SizeModifiers.requiredSize(Modifier2.EMPTY, 24F), null, null, 0.0F, null, composer, 440, 120);
                    Spacer.Spacer(SpacerHolder.instance, 16F, composer, 6);
                    // The color is created anew on each executing pass from the long constant.
                    Text.Text(BlockingUtils.stringResource(2131886132, composer), null, ColorFactory.color(4278452269L), null, 0, 0, 0, null, composer, 384, 250);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // The first argument is not null-checked here. Its only field read is backgroundColor,
            // which is why its change state is tested below.
            case 9: {
                Dimens2 screenState = (Dimens2) obj;
                Composer composer8 = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                // When the caller gives no change state, the whole screenState object is compared
                // through the composer, not just its background color.
                if ((i4 & 6) == 0) {
                    i4 |= composer8.changed(screenState) ? 4 : 2;
                }
                if (composer8.shouldExecute(i4 & 1, (i4 & 19) != 18)) {
                    // The modifier is built inside-out: vertical padding on an empty modifier,
                    // then full width, then a max size, then a background in the state's color and
                    // the placeholder shape.
                    FontResolverKt.setupLayoutNode(Backgrounds.background(SizeModifiers.maxSize(SizeModifiers.fillMaxWidth(DirectBootUtils.paddingSymmetricOpt(Modifier2.EMPTY, 0F, PlaceholderDimens.verticalPadding, 1), 1F), PlaceholderDimens.maxSize), screenState.backgroundColor, PlaceholderDimens.shape), composer8, 0);
                } else {
                    composer8.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Like renderPanel's header: an 18-unit image, a spacer sized through the scope, then
            // a single text line.
            case 10: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                scope.getClass();
                // The scope's change state is computed here because the spacer below receives it.
                if ((i & 6) == 0) {
                    i |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
                    Spacer.image(PainterResources.painterResource(2131231037, 0, composer), SizeModifiers.requiredSize(Modifier2.EMPTY, 18F), null, null, 0.0F, null, composer, 440, 120);
                    // The spacer is created through the scope with an 8-unit size and the scope's
                    // own change bits.
                    Spacer.Spacer(scope, 8F, composer, i & 14);
                    Text.Text(BlockingUtils.stringResource(2131886160, composer), null, 0L, null, 2, 1, 0, null, composer, 221184, 206);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Cases 11 to 17 differ only in the fixed label passed to debugButton; each ignores
            // its scope apart from the null check.
            case 11: {
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int i5 = ((Number) obj3).intValue();
                columnScope3.getClass();
                if (composer9.shouldExecute(i5 & 1, (i5 & 17) != 16)) {
                    // Only the label and two flag constants are set; every other argument is a
                    // default.
                    DebugButton.debugButton("Cancel", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same as case 11 with the label Confirm.
            case 12: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i1 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i1 & 1, (i1 & 17) != 16)) {
                    DebugButton.debugButton("Confirm", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // The condition is written as a ternary, but it has the same truth table as the != 16
            // test in the cases around it.
            case 13: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i2 & 1, (i2 & 17) == 16 ? false : true)) {
                    DebugButton.debugButton("Copy User ID", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same debug button body with a different fixed label.
            case 14: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i4 & 1, (i4 & 17) != 16)) {
                    DebugButton.debugButton("Send FCM Token", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same debug button body with a different fixed label.
            case 15: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i5 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i5 & 1, (i5 & 17) != 16)) {
                    DebugButton.debugButton("Open Ad Debug Menu", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same debug button body with a different fixed label.
            case 16: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    DebugButton.debugButton("Reset Consent Info", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Last of the debug button bodies.
            case 17: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    DebugButton.debugButton("Save", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Cases 18 and 19 each show one resource string with default style and color.
            case 18: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i6 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i6 & 1, (i6 & 17) == 16 ? false : true)) {
                    Text.Text(BlockingUtils.stringResource(2131886568, composer), null, 0L, null, 0, 0, 0, null, composer, 0, 254);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i9 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i9 & 1, (i9 & 17) == 16 ? false : true)) {
                    Text.Text(BlockingUtils.stringResource(2131886656, composer), null, 0L, null, 0, 0, 0, null, composer, 0, 254);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same as 18 but with the text color read from the Dimens2 value under
            // DimensLocal.key, so it follows whatever value is provided there.
            case 20: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i3 = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i3 & 1, (i3 & 17) != 16)) {
                    Text.Text(BlockingUtils.stringResource(2131886156, composer), null, ((Dimens2) composer.consume(DimensLocal.key)).hintColor, null, 0, 0, 0, null, composer, 0, 250);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Emits an empty box aligned horizontally to the center through the column scope, so
            // the scope is both null-checked and change-checked.
            case 21: {
                ColumnScope columnBuilder = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                columnBuilder.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(columnBuilder) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The aligned modifier gets padding of 0, 48, 0 and 0 with a fixed mask before
                    // it is handed to the box.
                    SpacerBox.box(0, 0, composer, DirectBootUtils.paddingEachOpt(columnBuilder.align(Modifier2.EMPTY, AlignmentConstants.centerHorizontally), 0F, 48F, 0F, 0F, 13));
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // The row scope is neither null-checked nor read, so a null scope passes as long as
            // the flags lead to execution.
            case 22: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Alignment alignment2 = AlignmentConstants.boxAlignment;
                    // The full-width modifier gets a symmetric padding of 0 and 24 before it is
                    // materialized as the node's modifier.
                    Modifier3 modifier2 = DirectBootUtils.paddingSymmetricOpt(SizeModifiers.fillMaxWidth(Modifier2.EMPTY, 1F), 0F, 24F, 1);
                    // The policy for this box node comes from getOrCreateResolver with the box
                    // alignment and false.
                    MeasurePolicy resolver = FontResolverKt.getOrCreateResolver(alignment2, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals2 locals = composer.compositionLocals();
                    Modifier3 modifier3 = ModifierChain.materialize(composer, modifier2);
                    ComposeNodeFactories.INSTANCE.getClass();
                    ComposeCallback constructor4 = ComposeNodeFactories.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor4);
                    } else {
                        composer.useNode();
                    }
                    Asserts.set(composer, resolver, ComposeNodeFactories.setPrimary);
                    Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, Integer.valueOf(hashCode), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer, ComposeNodeFactories.updateBlock);
                    Asserts.set(composer, modifier3, ComposeNodeFactories.setModifier);
                    // An empty box is the only content of the node opened above.
                    SpacerBox.box(0, 1, composer, null);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ColumnScope columnScope4 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int i7 = ((Number) obj3).intValue();
                columnScope4.getClass();
                if (composer10.shouldExecute(i7 & 1, (i7 & 17) != 16)) {
                    Text.Text(BlockingUtils.stringResource(2131886253, composer10), null, 0L, null, 0, 0, 0, null, composer10, 0, 254);
                } else {
                    composer10.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Builds a box node whose modifier first applies the given padding values and then
            // fills the maximum size.
            case 24: {
                PaddingValues itemState = (PaddingValues) obj;
                Composer composer11 = (Composer) obj2;
                int i8 = ((Number) obj3).intValue();
                itemState.getClass();
                // The padding values are the only input, so their change state decides whether the
                // node is rebuilt.
                if ((i8 & 6) == 0) {
                    i8 |= composer11.changed(itemState) ? 4 : 2;
                }
                if (composer11.shouldExecute(i8 & 1, (i8 & 19) != 18)) {
                    Alignment alignment2 = AlignmentConstants.boxAlignment;
                    Modifier3 modifier = SizeModifiers.fillMaxSize(DirectBootUtils.applyPadding(Modifier2.EMPTY, itemState), 1F);
                    MeasurePolicy resolver = FontResolverKt.getOrCreateResolver(alignment2, false);
                    int i = Long.hashCode(composer11.compositeKeyHash);
                    CompositionLocals2 locals = composer11.compositionLocals();
                    Modifier3 modifier2 = ModifierChain.materialize(composer11, modifier);
                    ComposeNodeFactories.INSTANCE.getClass();
                    ComposeCallback constructor = ComposeNodeFactories.constructor;
                    composer11.startNode();
                    if (composer11.inserting) {
                        composer11.createNode(constructor);
                    } else {
                        composer11.useNode();
                    }
                    Asserts.set(composer11, resolver, ComposeNodeFactories.setPrimary);
                    Asserts.set(composer11, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer11, Integer.valueOf(i), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer11, ComposeNodeFactories.updateBlock);
                    Asserts.set(composer11, modifier2, ComposeNodeFactories.setModifier);
                    // The box gets the same empty child as in case 22.
                    SpacerBox.box(0, 1, composer11, null);
                    composer11.endNode(true);
                } else {
                    composer11.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same body as case 24, including the padding, the fill and the empty box child.
            case 25: {
                PaddingValues itemState2 = (PaddingValues) obj;
                Composer composer12 = (Composer) obj2;
                int i9 = ((Number) obj3).intValue();
                itemState2.getClass();
                if ((i9 & 6) == 0) {
                    i9 |= composer12.changed(itemState2) ? 4 : 2;
                }
                if (composer12.shouldExecute(i9 & 1, (i9 & 19) != 18)) {
                    Alignment alignment2 = AlignmentConstants.boxAlignment;
                    Modifier3 paddingValues = SizeModifiers.fillMaxSize(DirectBootUtils.applyPadding(Modifier2.EMPTY, itemState2), 1F);
                    MeasurePolicy resolver = FontResolverKt.getOrCreateResolver(alignment2, false);
                    int i = Long.hashCode(composer12.compositeKeyHash);
                    CompositionLocals2 locals = composer12.compositionLocals();
                    Modifier3 modifier = ModifierChain.materialize(composer12, paddingValues);
                    ComposeNodeFactories.INSTANCE.getClass();
                    ComposeCallback constructor = ComposeNodeFactories.constructor;
                    composer12.startNode();
                    if (composer12.inserting) {
                        composer12.createNode(constructor);
                    } else {
                        composer12.useNode();
                    }
                    Asserts.set(composer12, resolver, ComposeNodeFactories.setPrimary);
                    Asserts.set(composer12, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer12, Integer.valueOf(i), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer12, ComposeNodeFactories.updateBlock);
                    Asserts.set(composer12, modifier, ComposeNodeFactories.setModifier);
                    SpacerBox.box(0, 1, composer12, null);
                    composer12.endNode(true);
                } else {
                    composer12.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same structure as renderPanel with different icon and string resources. It skips
            // renderPanel's getClass call, so a null scope is passed into composer.changed when
            // the flags leave the state unknown.
            case 26: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer13 = (Composer) obj2;
                int i3 = ((Number) obj3).intValue();
                if ((i3 & 6) == 0) {
                    i3 |= composer13.changed(scope) ? 4 : 2;
                }
                if (composer13.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
                    Spacer.image(PainterResources.painterResource(2131231069, 0, composer13), SizeModifiers.requiredSize(Modifier2.EMPTY, 48F), null, null, 0.0F, null, composer13, 440, 120);
                    Spacer.Spacer(scope, 12F, composer13, i3 & 14);
                    Modifier3 modifier = scope.weight(Modifier2.EMPTY, true);
                    LayoutPolicy alignment = ColumnPolicies.resolve(AdUtils.columnArrangement, AlignmentConstants.centerAlignment, composer13, 0);
                    int i7 = Long.hashCode(composer13.compositeKeyHash);
                    CompositionLocals2 locals = composer13.compositionLocals();
                    Modifier3 modifier2 = ModifierChain.materialize(composer13, modifier);
                    ComposeNodeFactories.INSTANCE.getClass();
                    ComposeCallback constructor = ComposeNodeFactories.constructor;
                    composer13.startNode();
                    if (composer13.inserting) {
                        composer13.createNode(constructor);
                    } else {
                        composer13.useNode();
                    }
                    Asserts.set(composer13, alignment, ComposeNodeFactories.setPrimary);
                    Asserts.set(composer13, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer13, Integer.valueOf(i7), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer13, ComposeNodeFactories.updateBlock);
                    Asserts.set(composer13, modifier2, ComposeNodeFactories.setModifier);
                    Text.Text(BlockingUtils.stringResource(2131886387, composer13), null, 0L, null, 2, 1, 0, ((MaterialTheme) composer13.consume(ContentColor.key)).titleStyle, composer13, 221184, 78);
                    Spacer.columnSpacer(ModifierFactory.INSTANCE, 4.0F, composer13, 6);
                    String secondary = BlockingUtils.stringResource(2131886386, composer13);
                    TextStyle labelStyle = ((MaterialTheme) composer13.consume(ContentColor.key)).labelStyle;
                    Text.Text(secondary, null, ((Dimens2) composer13.consume(DimensLocal.key)).secondaryColor, null, 2, 1, 0, labelStyle, composer13, 221184, 74);
                    composer13.endNode(true);
                } else {
                    composer13.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same as case 26 with a third pair of resources, again without the null check.
            case 27: {
                ColumnScope columnScope6 = (ColumnScope) obj;
                Composer composer15 = (Composer) obj2;
                int i8 = ((Number) obj3).intValue();
                if ((i8 & 6) == 0) {
                    i8 |= composer15.changed(columnScope6) ? 4 : 2;
                }
                if (composer15.shouldExecute(i8 & 1, (i8 & 19) != 18)) {
                    Spacer.image(PainterResources.painterResource(2131231068, 0, composer15), SizeModifiers.requiredSize(Modifier2.EMPTY, 48F), null, null, 0.0F, null, composer15, 440, 120);
                    Spacer.Spacer(columnScope6, 12F, composer15, i8 & 14);
                    Modifier3 weight2 = columnScope6.weight(Modifier2.EMPTY, true);
                    LayoutPolicy resolve = ColumnPolicies.resolve(AdUtils.columnArrangement, AlignmentConstants.centerAlignment, composer15, 0);
                    int hashCode2 = Long.hashCode(composer15.compositeKeyHash);
                    CompositionLocals2 locals2 = composer15.compositionLocals();
                    Modifier3 materialize2 = ModifierChain.materialize(composer15, weight2);
                    ComposeNodeFactories.INSTANCE.getClass();
                    ComposeCallback constructor2 = ComposeNodeFactories.constructor;
                    composer15.startNode();
                    if (composer15.inserting) {
                        composer15.createNode(constructor2);
                    } else {
                        composer15.useNode();
                    }
                    Asserts.set(composer15, resolve, ComposeNodeFactories.setPrimary);
                    Asserts.set(composer15, locals2, ComposeNodeFactories.setLocals);
                    Asserts.set(composer15, Integer.valueOf(hashCode2), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer15, ComposeNodeFactories.updateBlock);
                    Asserts.set(composer15, materialize2, ComposeNodeFactories.setModifier);
                    Text.Text(BlockingUtils.stringResource(2131886389, composer15), null, 0L, null, 2, 1, 0, ((MaterialTheme) composer15.consume(ContentColor.key)).titleStyle, composer15, 221184, 78);
                    Spacer.columnSpacer(ModifierFactory.INSTANCE, 4.0F, composer15, 6);
                    String secondary = BlockingUtils.stringResource(2131886388, composer15);
                    TextStyle labelStyle = ((MaterialTheme) composer15.consume(ContentColor.key)).labelStyle;
                    Text.Text(secondary, null, ((Dimens2) composer15.consume(DimensLocal.key)).secondaryColor, null, 2, 1, 0, labelStyle, composer15, 221184, 74);
                    composer15.endNode(true);
                } else {
                    composer15.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Delegates to renderPanel, which has the same signature and returns Unit the same
            // way.
            case 28:
                return this.renderPanel(obj, obj2, obj3);
            // Covers kind 29 and every other value outside 0 to 28. It shows an 18-unit divider
            // icon, an 8-unit scope spacer and one text line.
            default: {
                ColumnScope columnScope6 = (ColumnScope) obj;
                Composer composer14 = (Composer) obj2;
                int i1 = ((Number) obj3).intValue();
                columnScope6.getClass();
                if ((i1 & 6) == 0) {
                    i1 |= composer14.changed(columnScope6) ? 4 : 2;
                }
                if (composer14.shouldExecute(i1 & 1, (i1 & 19) == 18 ? false : true)) {
                    // The icon comes from IconAssets.dividerIcon rather than a painter resource,
                    // unlike the image-based headers above.
                    DividerHelper.divider(IconAssets.dividerIcon(), null, SizeModifiers.requiredSize(Modifier2.EMPTY, 18F), 0L, composer14, 432, 8);
                    // The scope's change bits computed above are forwarded to the spacer, the same
                    // as in cases 10 and 28.
                    Spacer.Spacer(columnScope6, 8F, composer14, i1 & 14);
                    Text.Text(BlockingUtils.stringResource(2131886612, composer14), null, 0L, null, 2, 1, 0, null, composer14, 221184, 206);
                } else {
                    composer14.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
