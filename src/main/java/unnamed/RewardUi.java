/*
 * Draws the daily check-in screen with Compose. CheckInScreen collects the view model's state,
 * derives the ad flag and remembers five callbacks bound to view-model methods. It passes all of
 * them to CheckInBody, which lays out the section content and at most one dialog chosen by the
 * dialog state. CheckInSection picks one of three buttons, and RewardList lays out a RewardItem
 * per entry. Each composable packs its parameters' change state into 3-bit slots of an int and
 * shifts those slots into the callee's positions when it calls another composable.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.BorderElement;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Composables of the daily check-in screen: bonus buttons, reward list and result dialogs.
 */
public abstract class RewardUi {

    /**
     * Full width with 24 of horizontal padding. RewardButton uses it as its default modifier and
     * the countdown button uses it directly, so all three section buttons get the same width.
     */
    public static final Modifier3 ROW_MODIFIER =
            SizeModifiers.fillWidth(PaddingModifiers.paddingHorizontal(Modifier2.EMPTY, 24.0F, 0.0F, 2), 1.0F);
    /**
     * Shared by the Divider's height and the height of RewardList's fade box, so the two match.
     */
    public static final float BOX_SIZE;
    public static final CornerShape SMALL_SHAPE;
    public static final CornerShape ROUND_SHAPE;

    static {
        BOX_SIZE = 80.0F;
        SMALL_SHAPE = RoundedShapes.roundedCorners(6.0F);
        ROUND_SHAPE = RoundedShapes.circular(9);
    }

    // Row showing "+amount" followed by the bonus icon
    public static final void BonusAmountRow(int amount, int changed, Composer composer) {
        composer.startRestartGroup(1514176951);
        // Bits 1–2 hold 4 when amount differs from the last composition and 2 when it is the same.
        // The body is skipped only when they read 2 and bit 0 is clear.
        int dirty = (composer.changedInt(amount) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Alignment alignment = AlignmentConstants.CENTER;
            LayoutPolicy rowPolicy = PainterFactory.rowPolicy(Arrangement.Start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals2 currentCC = composer.currentLocalMap();
            Modifier3 empty = Modifier2.EMPTY;
            Modifier3 rowModifier = ModifierChain.materialize(composer, empty);
            ComposeCallback createNode = ComposeNodeFactories.CONSTRUCTOR;
            // Creates the row node on first insertion and reuses it afterwards. The updates that
            // follow set measure policy, local map, key hash and modifier inside that node's
            // group, which endGroup(true) closes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            Asserts.update(composer, rowPolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
            Asserts.update(composer, currentCC, ComposeNodeFactories.SET_LOCAL_MAP);
            Asserts.update(composer, hashCode, ComposeNodeFactories.SET_KEY_HASH);
            Asserts.init(composer, ComposeNodeFactories.INIT);
            Asserts.update(composer, rowModifier, ComposeNodeFactories.SET_MODIFIER);
            Text.text(dw8.j(amount, "+"), null, 0L, null, 0, 0, 0,
                    ((MaterialTheme) composer.consume(TextStyleLocals.LOCAL)).label, composer, 0, 126);
            Widgets.rowSpacer(RowScope.INSTANCE, 8.0F, composer, 6);
            Widgets.image(PainterResources.painterResource(2131231037, 0, composer),
                    SizeModifiers.size(empty, 24.0F), null, null, 0.0F, null, composer, 440, 120);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, it stores a block built from the same arguments, used when
        // this group must be recomposed.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RewardLambda(amount, changed);
        }
    }

    // Full-width action button with a text label; bit 4 of defaults selects ROW_MODIFIER
    public static final void RewardButton(int changed, int defaults, Composer composer, Modifier3 modifier, String label,
            Function0 onClick) {
        composer.startRestartGroup(2009450764);
        int i;
        // Slots are label at bits 1–3, onClick at 4–6 and modifier at 7–9. A slot is measured here
        // only when the caller left it 0; otherwise the caller's value is kept.
        if ((changed & 6) == 0) {
            i = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 0x30) == 0) {
            i |= (composer.changedInstance(onClick) ? 32 : 16);
        }
        int defaultModifier = defaults & 4;
        if (defaultModifier != 0) {
            // 384 fills the modifier slot as static, so a defaulted modifier is never compared.
            // CheckInSection always passes defaults 4 with a null modifier, which resolves to
            // ROW_MODIFIER below.
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= (composer.changed(modifier) ? 256 : 128);
        }
        Modifier3 resolved;
        // A changed label with unchanged onClick and a defaulted modifier gives i = 4|16|384 =
        // 404. Then i & 147 is 144, not 146, so the body runs. With an unchanged label, i is 402
        // and i & 147 is 146, so it is skipped.
        if (!composer.shouldExecute(i & 1, (i & 147) != 146)) {
            composer.skipToGroupEnd();
            resolved = modifier;
        } else {
            resolved = defaultModifier != 0 ? ROW_MODIFIER : modifier;
            ButtonDefaults buttonDefaultsB = ButtonDefaults.DEFAULTS;
            ButtonColors colors = ButtonDefaults.buttonColors(ColorTokens.BUTTON,
                    ((Dimens2) composer.consume(DimensLocal.LOCAL)).secondaryContainer, composer, 12);
            ComposableSlot content = FlowUtils.composableLambda(-1057941252, new ButtonLabelLambda(label, 1),
                    composer);
            // Shifting right by 3 moves onClick's slot to bits 1–3 and the modifier slot to bits
            // 4–6, matching the order in which onClick and resolved are passed to actionButton.
            int shift = i >> 3;
            FlowUtils.actionButton(
                    onClick, resolved, false, null, colors, null, null, null,
                    content, composer,
                    (shift & 14) | 0x30000000 | (shift & 112), 492);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores resolved rather than the passed modifier, together with the original changed
            // and defaults values.
            scope.updateBlock = new RewardButtonRestart(label, onClick, resolved, changed, defaults);
        }
    }

    /**
     * Both action buttons of this dialog call onConfirm, and amount reaches only the content
     * lambda.
     */
    public static final void ConfirmDialog(int amount, Function0 onConfirm, Composer composer, int flags) {
        composer.startRestartGroup(44898627);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= (composer.changedInt(amount) ? 4 : 2);
        }
        if ((flags & 0x30) == 0) {
            dirty |= (composer.changedInstance(onConfirm) ? 32 : 16);
        }
        // The mask 0x13 tests bit 0 and the "same" bit of the amount and onConfirm slots.
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.skipToGroupEnd();
        } else {
            String title        = BlockingUtils.stringResource(2131886343, composer);
            String message      = BlockingUtils.stringResource(2131886344, composer);
            String primaryLabel = BlockingUtils.stringResource(2131886340, composer);
            String secondLabel  = BlockingUtils.stringResource(2131886350, composer);
            Painter2 icon       = PainterResources.painterResource(2131231042, 0, composer);
            ComposableSlot content = FlowUtils.composableLambda(-1793797138,
                    new RewardLambda(amount, 1, (byte) 0),
                    composer);
            // onConfirm's slot (bits 4–6) is copied to bits 10–12 and 16–18, the slots of its
            // fourth and sixth positions in this call. For example, a changed onConfirm (32)
            // becomes 2048 and 131072.
            AlertDialogs.dialog(
                    title, message, primaryLabel, onConfirm, secondLabel, onConfirm,
                    null, null, icon, content, composer,
                    dirty << 12 & 0x70000 | (dirty << 6 & 0x1C00 | 0x30000000) | 0x8000000,
                    192);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ConfirmDialogRestart(amount, flags, 5, onConfirm);
        }
    }

    public static final void CheckInSection(CheckInConfig config, boolean canShowAd,
            Function0 onClaim, Function0 onDouble, Function0 onTimerEnd,
            Composer composer, int changed) {
        composer.startRestartGroup(1608357378);
        // One slot per parameter, from config at bits 1–3 to onTimerEnd at 13–15. The mask 9363
        // tests bit 0 plus the "same" bit of each slot, so any argument reported as changed makes
        // the body run.
        int dirty = changed | (composer.changedInstance(config) ? 4 : 2)
                | (composer.changedBoolean(canShowAd) ? 32 : 16)
                | (composer.changedInstance(onClaim) ? 256 : 128)
                | (composer.changedInstance(onDouble) ? 2048 : 1024)
                | (composer.changedInstance(onTimerEnd) ? 16384 : 8192);
        if (!composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            composer.skipToGroupEnd();
        } else {
            Instant availableAt = config.availableAt;
            // The three branches are exclusive, and each has its own replace group, so switching
            // between them replaces the button instead of updating it. No availableAt gives the
            // onClaim button, an allowed ad gives the onDouble button, and anything else gives the
            // countdown button.
            if (availableAt == null) {
                composer.startReplaceGroup(-80235050);
                // dirty >> 3 & 112 moves onClaim's slot (bits 7–9) into RewardButton's onClick
                // slot (bits 4–6). The label slot stays 0, so RewardButton compares the label
                // itself.
                RewardButton(dirty >> 3 & 112, 4, composer, null,
                        BlockingUtils.stringResource(2131886338, composer), onClaim);
                composer.endGroup(false);
            } else if (canShowAd) {
                composer.startReplaceGroup(-80033395);
                // The same packing for onDouble, whose slot sits at bits 10–12 and so needs a
                // shift of 6.
                RewardButton(dirty >> 6 & 112, 4, composer, null,
                        BlockingUtils.stringResource(2131886346, composer), onDouble);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-79812985);
                // The click object is created only while the remembered slot holds the empty
                // marker. The same object is therefore passed to the outlined button on every
                // later recomposition.
                Object it = composer.rememberedValue();
                if (it == CompositionLocals.EMPTY) {
                    it = new ValueSupplier(2);
                    composer.updateRememberedValue(it);
                }
                Function0 onClick = (Function0) it;
                // availableAt and onTimerEnd reach the button only through this content lambda.
                ComposableSlot content = FlowUtils.composableLambda(-1809862444,
                        new CountdownLambda(4, availableAt, onTimerEnd),
                        composer);
                Button.outlined(
                        onClick,
                        ROW_MODIFIER,
                        false,
                        null,
                        content,
                        composer, 25014, 8);
                composer.endGroup(false);
            }
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CheckInSectionRestart(config, canShowAd, onClaim, onDouble, onTimerEnd, changed);
        }
    }

    public static final void CheckInScreen(PlayerTrackViewModel viewModel,
            Modifier3 modifier, Composer composer, int changed) {
        composer.startRestartGroup(457530086);
        // Slot 0 is viewModel. 48 fills the modifier slot as static, so the passed modifier is
        // never compared, and only a changed viewModel or bit 0 re-runs the body.
        int v = ((changed & 6) == 0 ? (composer.changed(viewModel) ? 4 : 2) | changed : changed) | 48;
        Modifier3 resolved;
        if (!composer.shouldExecute(v & 1, (v & 0x13) != 18)) {
            composer.skipToGroupEnd();
            resolved = modifier;
        } else {
            State stateHolder = StateCollectors.collectAsState((StateFlow) viewModel.stateHolder.flow, composer);
            CheckInConfig config = ((DailyCheckInState) stateHolder.getValue()).checkIn;
            AdConfigRange ad = ((DailyCheckInState) stateHolder.getValue()).checkIn.adConfig;
            // Ads are allowed only when an ad config exists and shown is below limit. For example,
            // shown 2 of limit 3 gives true, and 3 of 3 gives false.
            boolean canShowAd = ad != null && ad.shown < ad.limit;
            CheckInDialog dialog = ((DailyCheckInState) stateHolder.getValue()).dialog;
            int key4 = v & 14;
            // key4 equals 4 only when viewModel changed. Each handler is then rebuilt to bind the
            // new view model; otherwise the remembered one is reused.
            boolean invalid1 = key4 == 4;
            // Each rememberedValue call reads the next remembered slot, so the five remember
            // blocks must keep this order across recompositions.
            Object it = composer.rememberedValue();
            Object emptyKey = CompositionLocals.EMPTY;
            if (invalid1 || it == emptyKey) {
                it = new ScreenActionHandler(0, viewModel, PlayerTrackViewModel.class,
                        "applyDailyCheckInBonus", "applyDailyCheckInBonus()V", 0, 21);
                composer.updateRememberedValue(it);
            }
            Function0 onClaim = (Function0) it;
            boolean invalid2 = key4 == 4;
            Object it2 = composer.rememberedValue();
            if (invalid2 || it2 == emptyKey) {
                it2 = new ScreenActionHandler(0, viewModel, PlayerTrackViewModel.class,
                        "doubleBonusWithAd", "doubleBonusWithAd()V", 0, 22);
                composer.updateRememberedValue(it2);
            }
            Function0 onDoubleWithAd = (Function0) it2;
            boolean invalid3 = key4 == 4;
            Object it3 = composer.rememberedValue();
            if (invalid3 || it3 == emptyKey) {
                it3 = new ScreenActionHandler(0, viewModel, PlayerTrackViewModel.class,
                        "onDailyCheckInTimerEnd", "onDailyCheckInTimerEnd()V", 0, 23);
                composer.updateRememberedValue(it3);
            }
            Function0 onTimerEnd = (Function0) it3;
            boolean invalid4 = key4 == 4;
            Object it4 = composer.rememberedValue();
            if (invalid4 || it4 == emptyKey) {
                it4 = new ScreenActionHandler(0, viewModel, PlayerTrackViewModel.class,
                        "closeCongratsDialog", "closeCongratsDialog()V", 0, 24);
                composer.updateRememberedValue(it4);
            }
            Function0 onCloseCongrats = (Function0) it4;
            boolean invalid5 = key4 == 4;
            Object it5 = composer.rememberedValue();
            if (invalid5 || it5 == emptyKey) {
                it5 = new ScreenActionHandler(0, viewModel, PlayerTrackViewModel.class,
                        "closeDoubleOfferDialog", "closeDoubleOfferDialog()V", 0, 25);
                composer.updateRememberedValue(it5);
            }
            // Shifting left by 21 moves the static modifier slot (48) to bits 25–26, CheckInBody's
            // modifier slot. CheckInBody therefore does not compare its own modifier either.
            CheckInBody(config, canShowAd, dialog, onClaim, onDoubleWithAd, onTimerEnd, onCloseCongrats,
                    (Function0) it5, composer, v << 21 & 0xe000000);
            resolved = Modifier2.EMPTY;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CheckInScreenRestart(viewModel, resolved, changed, 12);
        }
    }

    // Screen content plus the dialog selected by the dialog state
    public static final void CheckInBody(CheckInConfig config, boolean canShowAd, CheckInDialog dialogState,
            Function0 onClaim, Function0 onDoubleWithAd, Function0 onTimerEnd,
            Function0 onCloseCongrats, Function0 onCloseDoubleOffer,
            Composer composer, int changed) {
        composer.startRestartGroup(-2048416578);
        // Nine 3-bit slots, from config at bits 1–3 to onCloseDoubleOffer at 22–24, plus the fixed
        // EMPTY modifier at 25–27. Each slot is measured only when the caller left it 0.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= (composer.changedInstance(config) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            dirty |= (composer.changedBoolean(canShowAd) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (composer.changed(dialogState) ? 256 : 128);
        }
        if ((changed & 3072) == 0) {
            dirty |= (composer.changedInstance(onClaim) ? 2048 : 1024);
        }
        if ((changed & 24576) == 0) {
            dirty |= (composer.changedInstance(onDoubleWithAd) ? 16384 : 8192);
        }
        if ((changed & 196608) == 0) {
            dirty |= (composer.changedInstance(onTimerEnd) ? 131072 : 65536);
        }
        if ((changed & 1572864) == 0) {
            dirty |= (composer.changedInstance(onCloseCongrats) ? 1048576 : 524288);
        }
        if ((changed & 12582912) == 0) {
            dirty |= (composer.changedInstance(onCloseDoubleOffer) ? 8388608 : 4194304);
        }
        Modifier3 modifier = Modifier2.EMPTY;
        if ((100663296 & changed) == 0) {
            dirty |= (composer.changed(modifier) ? 67108864 : 33554432);
        }
        // 0x2492493 tests bit 0 and the "same" bit of all nine slots, and 38347922 is the same
        // pattern with bit 0 clear.
        if (!composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.skipToGroupEnd();
        } else {
            // (dirty >> 24 & 14) moves the modifier slot into the container's first slot, and 48
            // marks the content lambda slot as static.
            PaintRes.container(modifier,
                    FlowUtils.composableLambda(2005707123,
                            new CheckInBodyContent(config, canShowAd, onClaim, onDoubleWithAd, onTimerEnd),
                            composer),
                    composer, (dirty >> 24 & 14) | 48, 0);
            // A null state still opens and closes an empty group so the slot layout stays the
            // same. A CheckInDialog subtype not listed here throws.
            if (dialogState instanceof ConfirmDialogState) {
                composer.startReplaceGroup(-1433266744);
                // onCloseCongrats's slot (bits 19–21) is shifted into ConfirmDialog's onConfirm
                // slot at bits 4–6, and the amount slot is left 0.
                ConfirmDialog(((ConfirmDialogState) dialogState).amount, onCloseCongrats, composer,
                        dirty >> 15 & 112);
                composer.endGroup(false);
            } else if (dialogState instanceof ClaimErrorDialogState) {
                composer.startReplaceGroup(-1433261951);
                // onDoubleWithAd (bits 13–15) moves to bits 4–6 and onCloseDoubleOffer (bits
                // 22–24) to bits 7–9, the second and third slots of ClaimErrorDialog.
                ClaimErrorDialog(((ClaimErrorDialogState) dialogState).amount,
                        dirty >> 9 & 112 | dirty >> 15 & 896,
                        composer, onDoubleWithAd, onCloseDoubleOffer);
                composer.endGroup(false);
            } else if (dialogState == null) {
                composer.startReplaceGroup(-1433256318);
                composer.endGroup(false);
            } else {
                throw InlineHelpers.branchError(composer, -1433268154, false);
            }
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CheckInBodyRestart(config, canShowAd, dialogState, onClaim, onDoubleWithAd,
                    onTimerEnd, onCloseCongrats, onCloseDoubleOffer, changed);
        }
    }

    // Single reward column; border, background and content colours depend on the reward status
    public static final void RewardItem(CheckInDay entry, Modifier3 modifier, Composer composer, int changed) {
        composer.startRestartGroup(1049521973);
        // 48 makes the modifier slot static, so only a changed entry re-runs the body, and the
        // passed modifier is not used when it runs.
        int dirty = changed | (composer.changedInstance(entry) ? 4 : 2) | 48;
        Modifier3 resolved;
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
            resolved = modifier;
        } else {
            RewardStatus status = entry.status;
            Color backgroundColor = null;
            Color borderColor;
            // Three switches on the same ordinal pick border, background and text colour, each
            // case in its own replace group around its theme read. Ordinal 0 gives a primary
            // border, a primaryContainer background and primary text. Ordinal 1 gives no border, a
            // primary background and onSurface text. Ordinal 2 gives an outline border, no
            // background and onSurfaceVariant text.
            switch (status.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-726690660);
                    long primaryBorder = ((Dimens2) composer.consume(DimensLocal.LOCAL)).primary;
                    composer.endGroup(false);
                    borderColor = new Color(primaryBorder);
                    break;
                case 1:
                    composer.startReplaceGroup(-1052522488);
                    composer.endGroup(false);
                    borderColor = null;
                    break;
                case 2:
                    composer.startReplaceGroup(-726693053);
                    long outlineBorder = ((Dimens2) composer.consume(DimensLocal.LOCAL)).outline;
                    composer.endGroup(false);
                    borderColor = new Color(outlineBorder);
                    break;
                default:
                    throw InlineHelpers.branchError(composer, -726695379, false);
            }
            switch (status.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-726683127);
                    long containerBackground = ((Dimens2) composer.consume(DimensLocal.LOCAL)).primaryContainer;
                    composer.endGroup(false);
                    backgroundColor = new Color(containerBackground);
                    break;
                case 1:
                    composer.startReplaceGroup(-726685316);
                    long primaryBackground = ((Dimens2) composer.consume(DimensLocal.LOCAL)).primary;
                    composer.endGroup(false);
                    backgroundColor = new Color(primaryBackground);
                    break;
                case 2:
                    composer.startReplaceGroup(-1052275480);
                    composer.endGroup(false);
                    break;
                default:
                    throw InlineHelpers.branchError(composer, -726687597, false);
            }
            long value;
            switch (status.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-726675300);
                    value = ((Dimens2) composer.consume(DimensLocal.LOCAL)).primary;
                    composer.endGroup(false);
                    break;
                case 1:
                    composer.startReplaceGroup(-726677538);
                    value = ((Dimens2) composer.consume(DimensLocal.LOCAL)).onSurface;
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceGroup(-726673154);
                    value = ((Dimens2) composer.consume(DimensLocal.LOCAL)).onSurfaceVariant;
                    composer.endGroup(false);
                    break;
                default:
                    throw InlineHelpers.branchError(composer, -726679813, false);
            }
            // Only CLAIMED uses the first drawable. Only CLAIMABLE gets the larger padding of 18
            // and 8 instead of 14 and 4.
            int i3 = status == RewardStatus.CLAIMED ? 2131231034 : 2131231041;
            RewardStatus claimable = RewardStatus.CLAIMABLE;
            float f = status == claimable ? 18f : 14f;
            float f2 = status == claimable ? 8f : 4f;
            Alignment aV = AlignmentConstants.CENTER_HORIZONTAL;
            Alignment aV2 = AlignmentConstants.CENTER;
            Arrangement border = new Arrangement(2f, false, new SpacingAlign(aV2, 2));
            CornerShape shape = SMALL_SHAPE;
            Modifier3 empty = Modifier2.EMPTY;
            resolved = empty;
            Modifier3 backgroundModifier;
            // A missing colour becomes an EMPTY modifier. The background is chained before the
            // border, both use SMALL_SHAPE, and the padding is applied after both so it lies
            // inside the coloured area.
            if (backgroundColor != null) {
                backgroundModifier = Backgrounds.background(empty, backgroundColor.value, shape);
            } else {
                backgroundModifier = empty;
            }
            Modifier3 borderModifier;
            if (borderColor != null) {
                long borderValue = borderColor.value;
                SolidColorBrush brush = new SolidColorBrush(borderValue);
                borderModifier = new BorderElement(1f, brush, shape);
            } else {
                borderModifier = empty;
            }
            Modifier3 modifier2 = PaddingModifiers.paddingSymmetric(backgroundModifier.then(borderModifier), f, f2);
            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(border, aV, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals2 currentCC = composer.currentLocalMap();
            Modifier3 columnModifier = ModifierChain.materialize(composer, modifier2);
            ComposeCallback createNode = ComposeNodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            Asserts.update(composer, columnPolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
            Asserts.update(composer, currentCC, ComposeNodeFactories.SET_LOCAL_MAP);
            Asserts.update(composer, hashCode, ComposeNodeFactories.SET_KEY_HASH);
            Asserts.init(composer, ComposeNodeFactories.INIT);
            Asserts.update(composer, columnModifier, ComposeNodeFactories.SET_MODIFIER);
            // The column shows, top to bottom, the entry label formatted into a string resource,
            // the 32-size icon and the amount text, with both texts in the colour chosen above.
            String title = BlockingUtils.formatString(2131886360, new Object[]{entry.label}, composer);
            CompositionLocal textStyleKey = TextStyleLocals.LOCAL;
            Text.text(title, null, value, null, 2, 1, 0,
                    ((MaterialTheme) composer.consume(textStyleKey)).body, composer, 221184, 74);
            Widgets.image(PainterResources.painterResource(i3, 0, composer), SizeModifiers.size(empty, 32.0F),
                    null, null, 0.0F, null, composer, 440, 120);
            Text.text(dw8.j(entry.amount, "+"), null, value, null, 0, 0, 0,
                    ((MaterialTheme) composer.consume(textStyleKey)).title, composer, 0, 122);
            composer.endGroup(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RewardItemRestart(entry, resolved, changed, 17);
        }
    }

    // Scrollable row of rewards with a fading box over its end edge
    public static final void RewardList(boolean showDivider, ArrayList items, Modifier3 modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-1114540843);
        // Slot 0 is showDivider and slot 1 is items, compared with changed rather than
        // changedInstance. 384 makes the modifier slot static.
        int dirty = (composer.changedBoolean(showDivider) ? 4 : 2) | changed | (composer.changed(items) ? 32 : 16) | 384;
        Modifier3 resolved;
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
            resolved = modifier;
        } else {
            // Without a divider the row starts with 24 of padding. With one, the divider sits at
            // the start edge with no padding.
            float dp = showDivider ? 0.0F : 24.0F;
            MeasurePolicy boxMeasure = FontResolverKt.getOrCreateResolver(AlignmentConstants.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals2 currentCC = composer.currentLocalMap();
            Modifier3 empty = Modifier2.EMPTY;
            resolved = empty;
            Modifier3 boxModifier = ModifierChain.materialize(composer, empty);
            ComposeCallback createNode = ComposeNodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            Asserts.update(composer, boxMeasure, setMeasurePolicy);
            ComposeSetter setLocalMap = ComposeNodeFactories.SET_LOCAL_MAP;
            Asserts.update(composer, currentCC, setLocalMap);
            ComposeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            Asserts.update(composer, hashCode, setKeyHash);
            ComposeApplier applier = ComposeNodeFactories.INIT;
            Asserts.init(composer, applier);
            ComposeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            Asserts.update(composer, boxModifier, setModifier);
            // The row scrolls horizontally with a remembered scroll state, spaces its children by
            // 8 and centres them.
            Modifier3 scrolled = LayoutKit.horizontalScroll(empty, LayoutKit.rememberScroll(composer), 12);
            Modifier3 paddedRow = PaddingModifiers.padding(scrolled, dp, 0f, 0f, 0f, 14);
            Alignment alignment = AlignmentConstants.CENTER;
            LayoutPolicy rowPolicy = PainterFactory.rowPolicy(new Arrangement(8f, true, new SpacingAlign(8)),
                    alignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals2 currentCC2 = composer.currentLocalMap();
            Modifier3 rowModifier = ModifierChain.materialize(composer, paddedRow);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            Asserts.update(composer, rowPolicy, setMeasurePolicy);
            Asserts.update(composer, currentCC2, setLocalMap);
            ProtoUtil.applyKeyHash(hashCode2, composer, setKeyHash, composer, applier);
            Asserts.update(composer, rowModifier, setModifier);
            if (showDivider) {
                composer.startReplaceGroup(1680501487);
                Divider(null, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1680551459);
                composer.endGroup(false);
            }
            // The loop sits in one replace group so a changing number of items does not shift the
            // groups that follow. size is read once, so the list must not change while this runs.
            composer.startReplaceGroup(1855327418);
            int size = items.size();
            int index = 0;
            while (index < size) {
                Object entry = items.get(index);
                index++;
                RewardItem((CheckInDay) entry, null, composer, 0);
            }
            composer.endGroup(false);
            // Closes the row node. The fade box below becomes the box's second child, and the last
            // endGroup(true) closes the box.
            composer.endGroup(true);
            Alignment cw = AlignmentConstants.CENTER_END;
            // A 72-wide, BOX_SIZE-high box at the end edge, filled with a horizontal gradient from
            // an unspecified colour to the surface colour and drawn over the end of the scrolling
            // row.
            Modifier3 fadeBox = SizeModifiers.width(
                    SizeModifiers.height(BoxScope.INSTANCE.align(empty, cw), BOX_SIZE), 72.0F);
            Color[] colors = new Color[2];
            colors[0] = new Color(Color.UNSPECIFIED);
            long surface = ((Dimens2) composer.consume(DimensLocal.LOCAL)).surface;
            colors[1] = new Color(surface);
            FontResolverKt.setupLayoutNode(
                    Backgrounds.background(fadeBox, Gradients.horizontal(IterableUtils.listOf(colors))),
                    composer, 0);
            composer.endGroup(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RewardListRestart(showDivider, items, resolved, changed);
        }
    }

    /**
     * The confirm button and the dismiss action both call onClose. onDoubleWithAd is reached only
     * through the extra composable built by DismissLambda, and amount goes to the content lambda.
     */
    public static final void ClaimErrorDialog(int amount, int flags, Composer composer,
            Function0 onDoubleWithAd, Function0 onClose) {
        composer.startRestartGroup(-11032277);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= (composer.changedInt(amount) ? 4 : 2);
        }
        if ((flags & 0x30) == 0) {
            dirty |= (composer.changedInstance(onDoubleWithAd) ? 32 : 16);
        }
        if ((flags & 384) == 0) {
            dirty |= (composer.changedInstance(onClose) ? 256 : 128);
        }
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            String title    = BlockingUtils.stringResource(2131886343, composer);
            String message  = BlockingUtils.stringResource(2131886344, composer);
            String confirm  = BlockingUtils.stringResource(2131886347, composer);
            Painter2 icon   = PainterResources.painterResource(2131231012, 0, composer);
            String dismiss  = BlockingUtils.stringResource(2131886161, composer);
            // onClose's slot (bits 7–9) is copied to bits 10–12 and 19–21, the slots of its two
            // positions in this call. For example, a changed onClose (256) becomes 2048 and
            // 1048576.
            AlertDialogs.dialogWithAction(
                    title, message, confirm, onClose,
                    FlowUtils.composableLambda(-1908844859, new DismissLambda(onDoubleWithAd, 1), composer),
                    dismiss, onClose,
                    icon,
                    FlowUtils.composableLambda(-1885643967, new RewardLambda(amount, 2, (byte) 0), composer),
                    composer,
                    dirty << 12 & 0x380000 | (dirty << 3 & 0x1C00 | 0x6006000) | 0x1000000,
                    0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ClaimErrorDialogRestart(amount, flags, onDoubleWithAd, onClose);
        }
    }

    public static final void Divider(Modifier3 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-357721457);
        // 6 fills the modifier slot as static, so the modifier argument never triggers execution;
        // only bit 0 of changed does.
        int dirty = changed | 6;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            Modifier3 empty = Modifier2.EMPTY;
            // A 16-wide bar as tall as the fade box, filled with the theme's primary colour in
            // ROUND_SHAPE.
            Modifier3 sized = SizeModifiers.height(SizeModifiers.width(empty, 16.0F), BOX_SIZE);
            long primary = ((Dimens2) composer.consume(DimensLocal.LOCAL)).primary;
            Spacers.spacer(composer, Backgrounds.background(sized, primary, ROUND_SHAPE));
            modifier = empty;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RewardDividerRestart(modifier, changed, 1);
        }
    }
}
