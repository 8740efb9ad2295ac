/*
 * Holds four Compose content bodies in one class and picks one by caseIndex on each invoke. Case 0
 * shows one text, read with count as its resource id, in a full-width box. Cases 1 and 2 draw a
 * 48-unit image, a 12-unit gap and a weighted column with a title and a subtitle; case 2 then adds
 * a row with a formatted count and a 16-unit icon. Any other index draws a row holding a 16-unit
 * icon and a label formatted from count as a resource id, with the String receiver as its
 * argument.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenContentLambda implements ComposableFunction3 {
    /**
     * Anything other than 0, 1 or 2 falls into the default body; no range check is made.
     */
    public final int caseIndex;
    /**
     * Used as a plain number in cases 1 and 2, but as a string resource id in case 0 and in the
     * default body.
     */
    public final int count;

    public ScreenContentLambda(int count, int caseIndex) {
        this.caseIndex = caseIndex;
        this.count = count;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        ModifierFactory modifierFactory = ModifierFactory.INSTANCE;
        Modifier3 modifier = Modifier2.INSTANCE;
        // Flag value ORed into changed when composer.f returns false for the receiver.
        int defaultDimens = 2;
        int countRaw = this.count;
        switch (index) {
            case 0: {
                ModifierFactory scope = (ModifierFactory) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // getClass throws NullPointerException for a null receiver before anything is
                // emitted.
                scope.getClass();
                // Only bits 0 and 4 are tested: with changed 16 the second argument is false, and
                // with changed 0 or 17 it is true. The result of composer.O decides between
                // emitting the box and calling composer.R.
                if (composer.O(changed & 1, (changed & 17) != 16)) {
                    Alignment countRequested = AlignmentConstants.boxAlignment;
                    Modifier3 mod = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy policy = FontResolverKt.getOrCreateResolver(countRequested, false);
                    // The hash of composer.T is stored on the node through setKeyHash below.
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocals2 locals = composer.l();
                    Modifier3 composed = ModifierChain.resolve(composer, mod);
                    ComposeCallback nodeFactory = ComposeNodeFactories.nodeFactory;
                    // The node sequence is composer.Z, then composer.k with the node factory when
                    // composer.S is true or composer.j0 when it is false, then the five setters;
                    // the composer.p(true) at the end of the branch pairs with it.
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Asserts.set(composer, policy, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, Integer.valueOf(hashCode), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer, ComposeNodeFactories.applyOnReuse);
                    Asserts.set(composer, composed, ComposeNodeFactories.setModifier);
                    // count is used as a string resource id here.
                    String formatted = BlockingUtils.getString(countRaw, composer);
                    TextStyle style = ((MaterialTheme) composer.j(LocalContentColor.key)).h;
                    // The text modifier applies maxSize 72 to the base modifier and then
                    // wrapContentHeight.
                    Text.render(
                        formatted,
                        SizeModifiers.wrapContentHeight(SizeModifiers.maxSize(modifier, 72.0f)),
                        0L,
                        new TextAlignment(3),
                        0,
                        0,
                        0,
                        style,
                        composer,
                        48,
                        116
                    );
                    // Pairs with the composer.Z that began this branch's node.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // When the caller left bits 1-2 at zero, they are filled from composer.f(scope): 4
                // if it returns true, otherwise 2. With changed 0 and a false result, changed
                // becomes 2.
                if ((changed & 6) == 0) {
                    changed = changed | (composer.f(scope) ? 4 : defaultDimens);
                }
                // Mask 19 covers bits 0, 1 and 4. Changed 2 masks to 2, not 18, so the argument is
                // true; changed 18 masks to 18, so it is false.
                if (composer.O(changed & 1, (changed & 19) != 18)) {
                    Spacers.image(
                        PainterResources.load(2131231063, 0, composer),
                        SizeModifiers.requiredSize(modifier, 48.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    );
                    // Only bits 1-3 of changed are forwarded to horizontalSpace.
                    Spacers.horizontalSpace(scope, 12.0f, composer, changed & 14);
                    // weight with fill true lets the column take the width left in the row after
                    // the image and the gap.
                    Modifier3 weighted = scope.weight(modifier, true);
                    LayoutPolicy alignment = ColumnPolicies.columnPolicy(AdUtils.columnArrangement, AlignmentConstants.columnAlignment, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocals2 compositionLocals = composer.l();
                    Modifier3 composed = ModifierChain.resolve(composer, weighted);
                    ComposeCallback nodeFactory = ComposeNodeFactories.nodeFactory;
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Asserts.set(composer, alignment, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, compositionLocals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, Integer.valueOf(hashCode), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer, ComposeNodeFactories.applyOnReuse);
                    Asserts.set(composer, composed, ComposeNodeFactories.setModifier);
                    String title;
                    // A count of exactly 1 selects one fixed string; any other count, including 0
                    // or a negative value, is formatted into a different resource.
                    if (countRaw == 1) {
                        // Each side of the count test is bracketed by composer.W with its own
                        // integer and by composer.p(false), so the two sides never share a number.
                        composer.W(1769175603);
                        title = BlockingUtils.getString(2131886383, composer);
                        composer.p(false);
                    } else {
                        composer.W(1769285188);
                        title = BlockingUtils.formatString(2131886391, new Object[]{countRaw}, composer);
                        composer.p(false);
                    }
                    CompositionLocal localColor = LocalContentColor.key;
                    Text.render(
                        title,
                        null,
                        0L,
                        null,
                        2,
                        1,
                        0,
                        ((MaterialTheme) composer.j(localColor)).h,
                        composer,
                        221184,
                        78
                    );
                    Spacers.verticalSpace(modifierFactory, 4.0f, composer, 6);
                    String subtitle;
                    if (countRaw == 1) {
                        composer.W(1769736176);
                        subtitle = BlockingUtils.getString(2131886382, composer);
                        composer.p(false);
                    } else {
                        composer.W(1769846350);
                        subtitle = BlockingUtils.getString(2131886381, composer);
                        composer.p(false);
                    }
                    TextStyle subtitleStyle = ((MaterialTheme) composer.j(localColor)).m;
                    // The subtitle color comes from subtitleColor in the Dimens2 value read under
                    // DimensLocal.key, while the title passes 0L in that position.
                    Text.render(
                        subtitle,
                        null,
                        ((Dimens2) composer.j(DimensLocal.key)).subtitleColor,
                        null,
                        2,
                        1,
                        0,
                        subtitleStyle,
                        composer,
                        221184,
                        74
                    );
                    // Closes the column sequence begun above before the branch returns.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed = changed | (composer.f(scope) ? 4 : defaultDimens);
                }
                if (composer.O(changed & 1, (changed & 19) != 18)) {
                    Spacers.image(
                        PainterResources.load(2131231047, 0, composer),
                        SizeModifiers.requiredSize(modifier, 48.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    );
                    Spacers.horizontalSpace(scope, 12.0f, composer, changed & 14);
                    Modifier3 weighted2 = scope.weight(modifier, true);
                    LayoutPolicy alignment2 = ColumnPolicies.columnPolicy(AdUtils.columnArrangement, AlignmentConstants.columnAlignment, composer, 0);
                    int hashCode2 = Long.hashCode(composer.T);
                    CompositionLocals2 compositionLocals2 = composer.l();
                    Modifier3 composed2 = ModifierChain.resolve(composer, weighted2);
                    ComposeCallback nodeFactory = ComposeNodeFactories.nodeFactory;
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Asserts.set(composer, alignment2, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, compositionLocals2, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, Integer.valueOf(hashCode2), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer, ComposeNodeFactories.applyOnReuse);
                    Asserts.set(composer, composed2, ComposeNodeFactories.setModifier);
                    // Title and subtitle here are fixed strings, so in this case count appears
                    // only in the row below.
                    String title = BlockingUtils.getString(2131886380, composer);
                    CompositionLocal localColor2 = LocalContentColor.key;
                    Text.render(
                        title,
                        null,
                        0L,
                        null,
                        2,
                        1,
                        0,
                        ((MaterialTheme) composer.j(localColor2)).h,
                        composer,
                        221184,
                        78
                    );
                    Spacers.verticalSpace(modifierFactory, 4.0f, composer, 6);
                    Text.render(
                        BlockingUtils.getString(2131886379, composer),
                        null,
                        0L,
                        null,
                        2,
                        1,
                        0,
                        ((MaterialTheme) composer.j(localColor2)).m,
                        composer,
                        221184,
                        78
                    );
                    // This composer.p(true) pairs with the column's composer.Z. The row's own
                    // sequence begins next and has its own closing call at the end.
                    composer.p(true);
                    // The row resolves the unweighted base modifier and reuses the same node
                    // factory as the column.
                    LayoutPolicy rowPolicy = PainterFactory.rowPolicy(AdUtils.rowArrangement, AlignmentConstants.rowAlignment, composer, 48);
                    int hashCode3 = Long.hashCode(composer.T);
                    CompositionLocals2 compositionLocals3 = composer.l();
                    Modifier3 composed3 = ModifierChain.resolve(composer, modifier);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Asserts.set(composer, rowPolicy, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, compositionLocals3, ComposeNodeFactories.setLocals);
                    // setKeyHashAndInit takes the place of the separate key-hash set and
                    // applyOnReuse update used by the other nodes.
                    Asserts.setKeyHashAndInit(hashCode3, composer, ComposeNodeFactories.setKeyHash, composer, ComposeNodeFactories.applyOnReuse);
                    Asserts.set(composer, composed3, ComposeNodeFactories.setModifier);
                    // Here count is a format argument, unlike the default body, where it is the
                    // resource id.
                    Text.render(
                        BlockingUtils.formatString(2131886390, new Object[]{countRaw}, composer),
                        null,
                        0L,
                        null,
                        0,
                        0,
                        0,
                        ((MaterialTheme) composer.j(localColor2)).f,
                        composer,
                        0,
                        126
                    );
                    // The 8-unit gap uses SpacerHolder.INSTANCE as its scope rather than the outer
                    // RowScope.
                    Spacers.horizontalSpace(SpacerHolder.INSTANCE, 8.0f, composer, 6);
                    Spacers.image(
                        PainterResources.load(2131231037, 0, composer),
                        SizeModifiers.requiredSize(modifier, 16.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    );
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this body the receiver is the String inserted into the label.
                String text = (String) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                text.getClass();
                if ((changed & 6) == 0) {
                    // The same flag fill as in cases 1 and 2, but composer.f is asked about the
                    // text.
                    changed = changed | (composer.f(text) ? 4 : defaultDimens);
                }
                if (composer.O(changed & 1, (changed & 19) != 18)) {
                    Alignment.Vertical alignment3 = AlignmentConstants.rowAlignment;
                    LayoutPolicy rowPolicy = PainterFactory.rowPolicy(AdUtils.rowArrangement, alignment3, composer, 48);
                    int hashCode4 = Long.hashCode(composer.T);
                    CompositionLocals2 compositionLocals4 = composer.l();
                    Modifier3 composed4 = ModifierChain.resolve(composer, modifier);
                    ComposeCallback nodeFactory = ComposeNodeFactories.nodeFactory;
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Asserts.set(composer, rowPolicy, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, compositionLocals4, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, Integer.valueOf(hashCode4), ComposeNodeFactories.setKeyHash);
                    Asserts.update(composer, ComposeNodeFactories.applyOnReuse);
                    Asserts.set(composer, composed4, ComposeNodeFactories.setModifier);
                    Spacers.image(
                        PainterResources.load(2131231036, 0, composer),
                        SizeModifiers.requiredSize(PaddingModifiers.padding(modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11), 16.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120
                    );
                    // count is the format resource id, and the receiver string is its single
                    // argument.
                    String label = BlockingUtils.formatString(countRaw, new Object[]{text}, composer);
                    TextStyle captionStyle = ((MaterialTheme) composer.j(LocalContentColor.key)).l;
                    // The label color comes from captionColor in the Dimens2 value under
                    // DimensLocal.key.
                    Text.render(label, null, ((Dimens2) composer.j(DimensLocal.key)).captionColor, null, 2, 0, 0, captionStyle, composer, 24576, 106);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
