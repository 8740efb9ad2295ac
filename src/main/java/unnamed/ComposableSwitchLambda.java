/*
 * Runs one of several composable bodies, chosen by lambdaIndex, each taking a scope (or a String
 * in case 3), a Composer and a boxed $changed bitmask and always returning Unit. Most bodies
 * follow one pattern: cast the arguments, null-check the scope, ask the composer whether to
 * execute, then either emit UI or skip the group. Cases 8, 20 and 23 emit layout nodes directly
 * through a fixed start, configure, fill and end sequence. State shared between calls lives
 * outside the instance: values remembered in the composer, and a static vector field on
 * StringResources.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// One class backs several composable lambdas; lambdaIndex selects the body that runs.
public final class ComposableSwitchLambda implements ComposableFunction3 {

    /**
     * Fixed at construction and read on every invoke; 0 through 27 select a matching case, and any
     * other value, negatives included, runs the default body.
     */
    public final int lambdaIndex;

    public ComposableSwitchLambda(int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        // Each case casts a, b and c to the types its body expects, so a wrong argument type
        // throws ClassCastException, and a null c throws NullPointerException when the Integer is
        // unboxed.
        switch (lambdaIndex) {
            case 0: {
                ItemScope use = (ItemScope) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                // getClass() throws NullPointerException on a null scope, so this acts as a
                // non-null check; the scope itself is not otherwise used in this body.
                use.getClass();
                // Bit 0 goes in as the first argument, and the second is true unless bits 0 and 4
                // equal exactly 0x10; for example $changed 0x10 gives 0x10 and so false, while
                // 0x11 or 0x00 gives true.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 0x10)) {
                    WeakHashMap navigation = InsetsHolder.cache;
                    ComposeHelpers.spacer($composer, ListView.insetsHeight(InsetsAccess.current($composer).navigationBars));
                } else {
                    // The skip path emits nothing new for this group and leaves it to the composer
                    // to keep what the group already holds.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope use2 = (ItemScope) a;
                Composer $composer2 = (Composer) b;
                int $changed2 = (Integer) c;
                use2.getClass();
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 0x11) != 0x10)) {
                    String theory = StringResources.stringResource(R.string.theory, $composer2);
                    // The object provided under LocalContentColor.local is cast to MaterialTheme
                    // to read its header style; any other provided type fails the cast here.
                    TextStyle style = ((MaterialTheme) $composer2.consume(LocalContentColor.local)).headerStyle;
                    Text.label(theory, PaddingModifiers.padding(EmptyModifier.INSTANCE, 4.0f, 16.0f), 0L, null, 2, 1, 0, style, $composer2, 221184, 76);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ItemScope use3 = (ItemScope) a;
                Composer $composer3 = (Composer) b;
                int $changed3 = (Integer) c;
                use3.getClass();
                if ($composer3.shouldExecute($changed3 & 1, ($changed3 & 0x11) != 0x10)) {
                    ComposeScreensKt.showEmptyState(0, $composer3);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
            String str = (String) a;
            Composer $composer4 = (Composer) b;
            int $changed4 = (Integer) c;
            // Null check on the String argument, which is the text shown below.
            str.getClass();
            // When neither bit 1 nor bit 2 is set, the caller gave no change information for str,
            // so the composer is asked: for example $changed4 0 becomes 4 if str changed and 2 if
            // not.
            if (($changed4 & 6) == 0) {
                $changed4 |= $composer4.changed(str) ? 4 : 2;
            }
            // The 0x13 mask adds bit 1 to the check, so only the combination 18 (unchanged str
            // plus bit 4) counts as skippable; for example 0x12 & 0x13 equals 18 and gives false,
            // while 0x14 gives 0x10 and true.
            if ($composer4.shouldExecute($changed4 & 1, ($changed4 & 0x13) != 18)) {
                TextStyle value = ((MaterialTheme) $composer4.consume(LocalContentColor.local)).itemStyle;
                // The str bits (mask 0xe) are forwarded with 48 ORed in; for example $changed4 4
                // is passed on as 52.
                StyledText.text(str, SizeModifiers.wrapContent(EmptyModifier.INSTANCE, null, 3), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, value, $composer4, ($changed4 & 0xe) | 48, 0, 131068);
                return Unit.INSTANCE;
            }
            $composer4.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        case 4: {
            ColumnScope use4 = (ColumnScope) a;
            Composer $composer5 = (Composer) b;
            int $changed5 = (Integer) c;
            use4.getClass();
            if ($composer5.shouldExecute($changed5 & 1, ($changed5 & 0x11) != 0x10)) {
                StyledText.text(StringResources.stringResource(R.string.ad_disclaimer_replace, $composer5), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, $composer5, 0, 0, 262142);
            } else {
                $composer5.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 5: {
            ColumnScope use5 = (ColumnScope) a;
            Composer $composer6 = (Composer) b;
            int $changed6 = (Integer) c;
            use5.getClass();
            if (($changed6 & 6) == 0) {
                // Same change-bit fill as in case 3, but applied to the scope argument, so the
                // body sees whether use5 itself changed.
                $changed6 |= $composer6.changed(use5) ? 4 : 2;
            }
            if ($composer6.shouldExecute($changed6 & 1, ($changed6 & 0x13) != 18)) {
                CompositionLocal lightColors = ContentColorLocal.local;
                // The inner content is a SwitchingComposableLambda over use5 with index 2, passed
                // through FlowUtils.rememberLambda with a fixed key, and DividerHelper.provide
                // runs it with the content-color local bound to the theme's contentColor.
                DividerHelper.provide(CompositionHelpers.provides(((Dimens2) $composer6.consume(DimensLocal.local)).contentColor, lightColors), FlowUtils.rememberLambda(-1165093141, new SwitchingComposableLambda(use5, 2), $composer6), $composer6, 56);
            } else {
                $composer6.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 6: {
            ColumnScope use6 = (ColumnScope) a;
            Composer $composer7 = (Composer) b;
            int $changed7 = (Integer) c;
            use6.getClass();
            if ($composer7.shouldExecute($changed7 & 1, ($changed7 & 0x11) != 0x10)) {
                Text.label(StringResources.stringResource(R.string.support_explanation_details, $composer7), null, 0L, null, 0, 0, 0, null, $composer7, 0, 254);
            } else {
                $composer7.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 7: {
            ColumnScope use7 = (ColumnScope) a;
            Composer $composer8 = (Composer) b;
            int $changed8 = (Integer) c;
            use7.getClass();
            if ($composer8.shouldExecute($changed8 & 1, ($changed8 & 0x11) != 0x10)) {
                Text.label(StringResources.stringResource(R.string.pinning_replace, $composer8), null, 0L, null, 0, 0, 0, null, $composer8, 0, 254);
            } else {
                $composer8.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 8: {
            DualSlot use8 = (DualSlot) a;
            Composer $composer9 = (Composer) b;
            int $changed9 = (Integer) c;
            use8.getClass();
            if ($composer9.shouldExecute($changed9 & 1, ($changed9 & 0x11) != 0x10)) {
                // The modifier, measure policy, key hash and locals are all computed before the
                // node is opened, because the setters below apply them to the node between its
                // start and end.
                Modifier3 modifierBottom = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                LayoutPolicy measurePolicy = BoxPolicies.boxPolicy(AlignmentConstants.topStart, false);
                // Long.hashCode folds the 64-bit key to an int as the high half XOR the low half;
                // for example 0x1_0000_0002 becomes 1 ^ 2 = 3.
                int compositeKeyHash = Long.hashCode($composer9.compoundKeyHash);
                CompositionLocals2 localMap = $composer9.currentLocals();
                Modifier3 modifier2 = ModifierChain.materialize($composer9, modifierBottom);
                ComposeNodeFactories.INSTANCE.getClass();
                ComposeCallback composeCallback = ComposeNodeFactories.factory;
                // The composer creates a new node when it is inserting fresh content and otherwise
                // reuses the node already at this position; every startReusableNode in this class
                // is matched by one endNode(true).
                $composer9.startReusableNode();
                if ($composer9.inserting) {
                    $composer9.createNode(composeCallback);
                } else {
                    $composer9.useNode();
                }
                // Setters run in the same order in every node this class emits: measure policy,
                // locals, key hash, the nodeCheck step, then modifier last.
                Asserts.set($composer9, measurePolicy, ComposeNodeFactories.measurePolicySetter);
                Asserts.set($composer9, localMap, ComposeNodeFactories.localsSetter);
                Asserts.set($composer9, Integer.valueOf(compositeKeyHash), ComposeNodeFactories.keyHashSetter);
                Asserts.run($composer9, ComposeNodeFactories.nodeCheck);
                Asserts.set($composer9, modifier2, ComposeNodeFactories.modifierSetter);
                String string = StringResources.stringResource(R.string.sd_replace, $composer9);
                String s = StringResources.stringResource(R.string.ane, $composer9);
                Alignment pair = AlignmentConstants.center;
                // The message child is aligned to the centre through BoxScope.instance.align and
                // padded with 32 and 64, with the two strings passed as the last arguments.
                SpacerBox.emptyMessage(0, 0, $composer9, PaddingModifiers.padding(BoxScope.instance.align(EmptyModifier.INSTANCE, pair), 32.0f, 64.0f), string, s);
                // Closes the box opened above; without it the composer's open node would stay
                // unbalanced for the rest of the group.
                $composer9.endNode(true);
            } else {
                $composer9.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 9: {
            DualSlot use9 = (DualSlot) a;
            Composer $composer10 = (Composer) b;
            int $changed10 = (Integer) c;
            use9.getClass();
            if ($composer10.shouldExecute($changed10 & 1, ($changed10 & 0x11) != 0x10)) {
                String string2 = StringResources.stringResource(R.string.network, $composer10);
                TextStyle style2 = ((MaterialTheme) $composer10.consume(LocalContentColor.local)).headerStyle;
                // Header text padded 16 through paddingSymmetric, then paddingSides adds 24
                // through its second argument; cases 10 and 11 build the same modifier chain and
                // differ only in the string resource.
                StyledText.text(string2, PaddingModifiers.paddingSides(PaddingModifiers.paddingSymmetric(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2), 0.0f, 24.0f, 0.0f, 0.0f, 13), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, style2, $composer10, 0, 0, 131068);
            } else {
                $composer10.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 10: {
            DualSlot use10 = (DualSlot) a;
            Composer $composer11 = (Composer) b;
            int $changed11 = (Integer) c;
            use10.getClass();
            if ($composer11.shouldExecute($changed11 & 1, ($changed11 & 0x11) != 0x10)) {
                String string3 = StringResources.stringResource(R.string.network_usbc, $composer11);
                TextStyle style3 = ((MaterialTheme) $composer11.consume(LocalContentColor.local)).headerStyle;
                StyledText.text(string3, PaddingModifiers.paddingSides(PaddingModifiers.paddingSymmetric(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2), 0.0f, 24.0f, 0.0f, 0.0f, 13), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, style3, $composer11, 0, 0, 131068);
            } else {
                $composer11.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 11: {
            DualSlot use11 = (DualSlot) a;
            Composer $composer12 = (Composer) b;
            int $changed12 = (Integer) c;
            use11.getClass();
            if ($composer12.shouldExecute($changed12 & 1, ($changed12 & 0x11) != 0x10)) {
                String string4 = StringResources.stringResource(R.string.network_wifi, $composer12);
                TextStyle style4 = ((MaterialTheme) $composer12.consume(LocalContentColor.local)).headerStyle;
                StyledText.text(string4, PaddingModifiers.paddingSides(PaddingModifiers.paddingSymmetric(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2), 0.0f, 24.0f, 0.0f, 0.0f, 13), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, style4, $composer12, 0, 0, 131068);
            } else {
                $composer12.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 12: {
            ColumnScope use12 = (ColumnScope) a;
            Composer $composer13 = (Composer) b;
            int $changed13 = (Integer) c;
            use12.getClass();
            if ($composer13.shouldExecute($changed13 & 1, ($changed13 & 0x11) != 0x10)) {
                Text.label(StringResources.stringResource(R.string.wizard_skip_setup_summary, $composer13), null, 0L, null, 0, 0, 0, null, $composer13, 0, 254);
            } else {
                $composer13.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 13: {
            ColumnScope use13 = (ColumnScope) a;
            Composer $composer14 = (Composer) b;
            int $changed14 = (Integer) c;
            use13.getClass();
            if ($composer14.shouldExecute($changed14 & 1, ($changed14 & 0x11) != 0x10)) {
                Text.label(StringResources.stringResource(R.string.default_service_replace, $composer14), null, 0L, null, 0, 0, 0, null, $composer14, 0, 254);
            } else {
                $composer14.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 14: {
            ColumnScope use14 = (ColumnScope) a;
            Composer $composer15 = (Composer) b;
            int $changed15 = (Integer) c;
            use14.getClass();
            if ($composer15.shouldExecute($changed15 & 1, ($changed15 & 0x11) != 0x10)) {
                // Unlike case 13, a colour is passed in the third argument, and the final argument
                // is 250 instead of 254, so bit 4 is cleared as well; case 16 uses the same pair.
                Text.label(StringResources.stringResource(R.string.libre_installer_end, $composer15), null, ((Dimens2) $composer15.consume(DimensLocal.local)).secondaryColor, null, 0, 0, 0, null, $composer15, 0, 250);
            } else {
                $composer15.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 15: {
            ColumnScope use15 = (ColumnScope) a;
            Composer $composer16 = (Composer) b;
            int $changed16 = (Integer) c;
            use15.getClass();
            if ($composer16.shouldExecute($changed16 & 1, ($changed16 & 0x11) != 0x10)) {
                Text.label(StringResources.stringResource(R.string.card_help, $composer16), null, 0L, null, 0, 0, 0, null, $composer16, 0, 254);
            } else {
                $composer16.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 16: {
            ColumnScope use16 = (ColumnScope) a;
            Composer $composer17 = (Composer) b;
            int $changed17 = (Integer) c;
            use16.getClass();
            if ($composer17.shouldExecute($changed17 & 1, ($changed17 & 0x11) != 0x10)) {
                Text.label(StringResources.stringResource(R.string.libre_installer_start, $composer17), null, ((Dimens2) $composer17.consume(DimensLocal.local)).secondaryColor, null, 0, 0, 0, null, $composer17, 0, 250);
            } else {
                $composer17.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 17: {
            ColumnScope use17 = (ColumnScope) a;
            Composer $composer18 = (Composer) b;
            int $changed18 = (Integer) c;
            use17.getClass();
            if ($composer18.shouldExecute($changed18 & 1, ($changed18 & 0x11) != 0x10)) {
                Text.label(StringResources.stringResource(R.string.card_help, $composer18), null, 0L, null, 0, 0, 0, null, $composer18, 0, 254);
            } else {
                $composer18.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 18: {
            RowScope use18 = (RowScope) a;
            Composer $composer19 = (Composer) b;
            int $changed19 = (Integer) c;
            use18.getClass();
            if ($composer19.shouldExecute($changed19 & 1, ($changed19 & 0x11) != 0x10)) {
                SpacerBox.placeholder(0, 1, $composer19, null);
            } else {
                $composer19.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 19: {
            RowScope use19 = (RowScope) a;
            Composer $composer20 = (Composer) b;
            int $changed20 = (Integer) c;
            use19.getClass();
            // Case 19 emits nothing; only the skip path touches the composer.
            if (!$composer20.shouldExecute($changed20 & 1, ($changed20 & 0x11) != 0x10)) {
                $composer20.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 20: {
            DualSlot use20 = (DualSlot) a;
            Composer $composer21 = (Composer) b;
            int $changed21 = (Integer) c;
            use20.getClass();
            if ($composer21.shouldExecute($changed21 & 1, ($changed21 & 0x11) != 0x10)) {
                Alignment pair2 = AlignmentConstants.center;
                // Same node sequence as case 8, but the box centres its content, is padded 24 on
                // the second symmetric axis, and holds only a placeholder.
                Modifier3 modifierBottom2 = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 24.0f, 1);
                LayoutPolicy measurePolicy2 = BoxPolicies.boxPolicy(pair2, false);
                int compositeKeyHash2 = Long.hashCode($composer21.compoundKeyHash);
                CompositionLocals2 localMap2 = $composer21.currentLocals();
                Modifier3 modifier22 = ModifierChain.materialize($composer21, modifierBottom2);
                ComposeNodeFactories.INSTANCE.getClass();
                ComposeCallback composeCallback2 = ComposeNodeFactories.factory;
                $composer21.startReusableNode();
                if ($composer21.inserting) {
                    $composer21.createNode(composeCallback2);
                } else {
                    $composer21.useNode();
                }
                Asserts.set($composer21, measurePolicy2, ComposeNodeFactories.measurePolicySetter);
                Asserts.set($composer21, localMap2, ComposeNodeFactories.localsSetter);
                Asserts.set($composer21, Integer.valueOf(compositeKeyHash2), ComposeNodeFactories.keyHashSetter);
                Asserts.run($composer21, ComposeNodeFactories.nodeCheck);
                Asserts.set($composer21, modifier22, ComposeNodeFactories.modifierSetter);
                SpacerBox.placeholder(0, 1, $composer21, null);
                $composer21.endNode(true);
            } else {
                $composer21.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 21: {
            ColumnScope use21 = (ColumnScope) a;
            Composer $composer22 = (Composer) b;
            int $changed22 = (Integer) c;
            use21.getClass();
            // Same scope change-bit fill as in case 5; the resulting bits for use21 are forwarded
            // to rowSpacer.
            if (($changed22 & 6) == 0) {
                $changed22 |= $composer22.changed(use21) ? 4 : 2;
            }
            if ($composer22.shouldExecute($changed22 & 1, ($changed22 & 0x13) != 18)) {
                IconComponent.icon(IconSource.vector(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 18.0f), 0L, $composer22, 432, 8);
                IconKt.rowSpacer(use21, 8.0f, $composer22, $changed22 & 0xe);
                Text.label(StringResources.stringResource(R.string.launch_default_limit_android_12, $composer22), null, 0L, null, 2, 1, 0, null, $composer22, 221184, 206);
            } else {
                $composer22.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 22: {
            ColumnScope use22 = (ColumnScope) a;
            Composer $composer23 = (Composer) b;
            int $changed23 = (Integer) c;
            use22.getClass();
            if ($composer23.shouldExecute($changed23 & 1, ($changed23 & 0x11) != 0x10)) {
                Text.label("+100%", null, 0L, null, 0, 0, 0, null, $composer23, 6, 254);
            } else {
                $composer23.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 23: {
            BoxScope $this$Box = (BoxScope) a;
            Composer $composer24 = (Composer) b;
            int $changed24 = (Integer) c;
            $this$Box.getClass();
            if ($composer24.shouldExecute($changed24 & 1, ($changed24 & 0x11) != 0x10)) {
                // Builds three nested nodes: an outer row padded 16 with vertically centred
                // children, a column inside it, and an inner row spaced by 8 inside the column.
                // The first endNode closes the inner row, the second the column and the third the
                // outer row, so the trailing icon ends up as a child of the outer row.
                Alignment horizontalAlignment = AlignmentConstants.centerVertically;
                Modifier3 modifierHorizontal = PaddingModifiers.paddingAll(EmptyModifier.INSTANCE, 16.0f);
                LayoutPolicy rowPolicy = PainterFactory.rowPolicy(Arrangement.horizontalStart, horizontalAlignment, $composer24, 48);
                int compositeKeyHash3 = Long.hashCode($composer24.compoundKeyHash);
                CompositionLocals2 localMap3 = $composer24.currentLocals();
                Modifier3 modifier23 = ModifierChain.materialize($composer24, modifierHorizontal);
                ComposeNodeFactories.INSTANCE.getClass();
                // This one factory creates all three nodes in this case.
                ComposeCallback composeCallback3 = ComposeNodeFactories.factory;
                $composer24.startReusableNode();
                if ($composer24.inserting) {
                    $composer24.createNode(composeCallback3);
                } else {
                    $composer24.useNode();
                }
                Asserts.set($composer24, rowPolicy, ComposeNodeFactories.measurePolicySetter);
                Asserts.set($composer24, localMap3, ComposeNodeFactories.localsSetter);
                Asserts.set($composer24, Integer.valueOf(compositeKeyHash3), ComposeNodeFactories.keyHashSetter);
                Asserts.run($composer24, ComposeNodeFactories.nodeCheck);
                Asserts.set($composer24, modifier23, ComposeNodeFactories.modifierSetter);
                IconKt.image(PainterResources.painterResource(R.drawable.ic_launcher_foreground, 0, $composer24), SizeModifiers.squareSize(EmptyModifier.INSTANCE, 60.0f), null, null, 0.0f, null, $composer24, 440, 120);
                SpacerHolder spacerHolder = SpacerHolder.instance;
                IconKt.rowSpacer(spacerHolder, 16.0f, $composer24, 6);
                Modifier3 modifier24 = spacerHolder.weighted(EmptyModifier.INSTANCE, true);
                LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangement.verticalTop, AlignmentConstants.start, $composer24, 0);
                int compositeKeyHash4 = Long.hashCode($composer24.compoundKeyHash);
                CompositionLocals2 localMap4 = $composer24.currentLocals();
                Modifier3 modifier25 = ModifierChain.materialize($composer24, modifier24);
                $composer24.startReusableNode();
                if ($composer24.inserting) {
                    $composer24.createNode(composeCallback3);
                } else {
                    $composer24.useNode();
                }
                Asserts.set($composer24, columnPolicy, ComposeNodeFactories.measurePolicySetter);
                Asserts.set($composer24, localMap4, ComposeNodeFactories.localsSetter);
                // setKeyHashAndInit takes the place of the separate key-hash set and nodeCheck run
                // used for the outer row, in the same order.
                Asserts.setKeyHashAndInit(compositeKeyHash4, $composer24, ComposeNodeFactories.keyHashSetter, $composer24, ComposeNodeFactories.nodeCheck);
                Asserts.set($composer24, modifier25, ComposeNodeFactories.modifierSetter);
                LayoutPolicy labelRowPolicy = PainterFactory.rowPolicy(Arrangement.spacedBy(8.0f), horizontalAlignment, $composer24, 48);
                int compositeKeyHash5 = Long.hashCode($composer24.compoundKeyHash);
                CompositionLocals2 localMap5 = $composer24.currentLocals();
                Modifier3 modifier26 = ModifierChain.materialize($composer24, EmptyModifier.INSTANCE);
                $composer24.startReusableNode();
                if ($composer24.inserting) {
                    $composer24.createNode(composeCallback3);
                } else {
                    $composer24.useNode();
                }
                Asserts.set($composer24, labelRowPolicy, ComposeNodeFactories.measurePolicySetter);
                Asserts.set($composer24, localMap5, ComposeNodeFactories.localsSetter);
                Asserts.setKeyHashAndInit(compositeKeyHash5, $composer24, ComposeNodeFactories.keyHashSetter, $composer24, ComposeNodeFactories.nodeCheck);
                Asserts.set($composer24, modifier26, ComposeNodeFactories.modifierSetter);
                Text.label(StringResources.stringResource(R.string.launch_default_apps, $composer24), null, 0L, null, 2, 1, 0, ((MaterialTheme) $composer24.consume(LocalContentColor.local)).headerStyle, $composer24, 221184, 78);
                DividerHelper.divider(null, ((Dimens2) $composer24.consume(DimensLocal.local)).outlineColor, 0L, SharedUtils.none, $composer24, 3072, 5);
                // Closes the inner row; the spacer and caption that follow are children of the
                // column.
                $composer24.endNode(true);
                IconKt.columnSpacer(BoxScope.instance, 8.0f, $composer24, 6);
                Text.label(StringResources.stringResource(R.string.ads_settings_ads_default_services, $composer24), null, 0L, null, 2, 1, 0, ((MaterialTheme) $composer24.consume(LocalContentColor.local)).captionStyle, $composer24, 221184, 78);
                // Closes the column; the icon below is added directly to the outer row.
                $composer24.endNode(true);
                // The NavigateNext vector is built once and cached.
                VectorIcon navigateNext = StringResources.navigateNext;
                // StringResources.navigateNext is a static field shared by every instance; the
                // first run that finds it null builds the icon and stores it, and later runs reuse
                // the stored one.
                if (navigateNext == null) {
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.NavigateNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    FillType fillType = VectorDefaults.fillType;
                    SolidColorBrush solidColorBrush = new SolidColorBrush(Color.black);
                    // Absolute and relative commands trace a closed outline in the 24 by 24
                    // viewport: from (10,6) to (8.59,7.41) and (13.17,12), then relative
                    // (-4.58,4.59) to (8.59,16.59), then (10,18), then relative (6,-6) to (16,12),
                    // then back to the start.
                    ArrayList arrayList = new ArrayList(32);
                    arrayList.add(new MoveTo(10.0f, 6.0f));
                    arrayList.add(new LineTo(8.59f, 7.41f));
                    arrayList.add(new LineTo(13.17f, 12.0f));
                    arrayList.add(new RelativeLineTo(-4.58f, 4.59f));
                    arrayList.add(new LineTo(10.0f, 18.0f));
                    arrayList.add(new RelativeLineTo(6.0f, -6.0f));
                    arrayList.add(ClosePath.instance);
                    VectorBuilder.addPath(builder, arrayList, solidColorBrush);
                    VectorIcon navigateNext2 = builder.build();
                    StringResources.navigateNext = navigateNext2;
                    navigateNext = navigateNext2;
                }
                IconComponent.icon(navigateNext, null, null, ((Dimens2) $composer24.consume(DimensLocal.local)).iconTint, $composer24, 48, 4);
                $composer24.endNode(true);
            } else {
                $composer24.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 24: {
            ColumnScope use23 = (ColumnScope) a;
            Composer $composer25 = (Composer) b;
            int $changed25 = (Integer) c;
            use23.getClass();
            if (($changed25 & 6) == 0) {
                $changed25 |= $composer25.changed(use23) ? 4 : 2;
            }
            if ($composer25.shouldExecute($changed25 & 1, ($changed25 & 0x13) != 18)) {
                IconComponent.icon(Browser.vector(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 16.0f), 0L, $composer25, 432, 8);
                IconKt.rowSpacer(use23, 8.0f, $composer25, $changed25 & 0xe);
                StyledText.text(StringResources.stringResource(R.string.cloud_settings_history_description, $composer25), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, $composer25, 0, 0, 262142);
            } else {
                $composer25.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 25: {
            ItemEntry use24 = (ItemEntry) a;
            Composer $composer26 = (Composer) b;
            ((Integer) c).intValue();
            use24.getClass();
            return Unit.INSTANCE;
        }
        case 26: {
            ItemEntry use25 = (ItemEntry) a;
            Composer $composer27 = (Composer) b;
            ((Integer) c).getClass();
            use25.getClass();
            Modifier3 modifier = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f);
            Instant instant = Instant.now();
            instant.getClass();
            // The generated id is the first argument of ReminderButton below.
            String id = HashUtil.newId();
            new ItemEntry(id, kotlin.collections.CollectionsKt.listOf(EntryMode.EXCLUSIVE), new EntryMetadata(), instant, false, false);
            // Both callbacks are remembered across recompositions.
            Object onClick = $composer27.rememberedValue();
            Object empty = CompositionLocals.EMPTY;
            // An unset remembered slot reads as the CompositionLocals.EMPTY sentinel, so the
            // object is created and stored only then. The two reads are matched by position, so
            // swapping them would swap what each slot holds.
            if (onClick == empty) {
                onClick = new ClickLambda(26);
                $composer27.updateRememberedValue(onClick);
            }
            Function0 function = (Function0) onClick;
            Object content = $composer27.rememberedValue();
            if (content == empty) {
                content = ComposeHelpers.emptyAction;
                $composer27.updateRememberedValue(content);
            }
            SharedHelpers.ReminderButton(id, "1", false, false, false, modifier, function, (Function2) content, $composer27, 14380464);
            return Unit.INSTANCE;
        }
        case 27: {
            ListItemScope use26 = (ListItemScope) a;
            Composer $composer28 = (Composer) b;
            int $changed26 = (Integer) c;
            use26.getClass();
            if ($composer28.shouldExecute($changed26 & 1, ($changed26 & 0x11) != 0x10)) {
                IconKt.heightSpacer(68.0f, $composer28, 0);
            } else {
                $composer28.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // Any lambdaIndex outside 0 to 27 lands here; the body matches case 27 but takes an
        // ItemScope instead of a ListItemScope.
        default: {
            ItemScope use27 = (ItemScope) a;
            Composer $composer29 = (Composer) b;
            int $changed27 = (Integer) c;
            use27.getClass();
            if ($composer29.shouldExecute($changed27 & 1, ($changed27 & 0x11) != 0x10)) {
                IconKt.heightSpacer(68.0f, $composer29, 0);
            } else {
                $composer29.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
}
