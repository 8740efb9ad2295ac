/*
 * Implements a two-argument function whose invoke runs one of 28 numbered bodies, or a default,
 * chosen by caseIndex, and every branch works with the stored block. Most bodies are composable
 * content: they take a Composer and a changed-flags int and call skipToGroupEnd when shouldExecute
 * returns false. Otherwise they cache a callback built around block in the composer's remembered
 * slot, then pass it to a button, icon button, text or hand-built box node. Cases 5, 6, 15 and 17
 * build a top app bar whose lambda arguments are new ComposeLambdaWrapper instances over the same
 * block with other case indexes, so one wrapper nests others. Case 9 and the default branch do not
 * compose anything; they just hand the first argument to block.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and set once in a constructor, so a wrapper's behaviour is fixed when it
 * is created and the same instance can be invoked on every recomposition.
 */
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Every branch uses this lambda: it is called directly, passed to another renderer, or
     * captured in the callback or nested wrapper the branch builds. changedInstance compares it
     * with the value from the previous composition to decide whether a cached callback must be
     * rebuilt.
     */
    public final Function1 block;
    // Selects which body invoke() runs.
    public final int caseIndex;

    /**
     * The nested top-app-bar bodies use this constructor; for example, case 5 builds new
     * ComposeLambdaWrapper(block, 4), so the inner wrapper runs case 4 with the same block.
     */
    public ComposeLambdaWrapper(Function1 function1, int i) {
        this.caseIndex = i;
        this.block = function1;
    }

    public ComposeLambdaWrapper(int i, int i2, Function1 composableLambda) {
        this.caseIndex = i2;
        this.block = composableLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.caseIndex;
        // These three values are read once before the switch because several branches share them.
        // initParams is the sentinel that each branch compares rememberedValue against by identity
        // to spot a slot that has not been filled yet.
        BoxScope cardDefaults = BoxScope.INSTANCE;
        Modifier3 modifier2 = Modifier2.INSTANCE;
        Object initParams = CompositionLocals.EMPTY;
        Function1 block = this.block;
        switch (i) {
            case 0 -> {
                Composer composer = (Composer) p1;
                // changed & 1 and whether the low two bits differ from 2 are the two inputs to
                // shouldExecute. For example, changed = 6 gives 0 and false (6 & 3 = 2), while
                // changed = 1 gives 1 and true.
                int changed = (Integer) p2;
                // When shouldExecute is false, the else branch calls skipToGroupEnd, so the
                // composer keeps what this group emitted last time instead of running the body
                // again.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    // A new callback is built and stored only when block differs from last
                    // composition's or the slot is still empty. Otherwise the cached instance is
                    // reused, so the button receives the same Function0 on every recomposition
                    // while block stays the same.
                    if (invalid || value == initParams) {
                        value = new CallbackAction(block, 10);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // This follows the same caching rule as case 0; only the callback built
                        // around block and the renderer differ, since renderDefaults is given 0
                        // and 0b00000010 as its leading ints.
                        value = new CallbackAction(block, 28);
                        composer.updateRememberedValue(value);
                    }
                    Button.renderDefaults(0, 0b00000010, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) p1;
                // Unlike most branches, this one ignores p2 and has no skip branch: block and
                // fixed flags from updateChangedFlags(7) go straight to renderSignInFooter on
                // every call.
                SharedUtils.renderSignInFooter(block, composer, BitUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds a full-size box node by hand. The measure policy comes from the box
                    // alignment, the fill modifier is materialized against this composer, and the
                    // compound key hash and current composition locals are captured before the
                    // node is opened.
                    Modifier3 fillModifier = SizeModifiers.fillMaxSize(modifier2, 1.0f);
                    MeasurePolicy measurePolicy = FontResolverKt.getOrCreateResolver(AlignmentConstants.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals2 localMap = composer.currentCompositionLocalMap();
                    Modifier3 materialized = ModifierChain.materialize(composer, fillModifier);
                    ComposeCallback constructor = ComposeNodeFactories.CONSTRUCTOR;
                    // startReusableNode opens the node and endNode(true) at the end closes it. A
                    // new node is created only while the composer is inserting; otherwise the node
                    // from the previous composition is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These setters update the node that was just created or reused, so they must
                    // come after the createNode/useNode branch and before endNode. The key-hash
                    // hook runs between the key-hash setter and the modifier setter.
                    Asserts.set(composer, measurePolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
                    Asserts.set(composer, localMap, ComposeNodeFactories.SET_LOCAL_MAP);
                    Asserts.set(composer, keyHash, ComposeNodeFactories.SET_KEY_HASH);
                    Asserts.runHook(composer, ComposeNodeFactories.KEY_HASH_HOOK);
                    Asserts.set(composer, materialized, ComposeNodeFactories.SET_MODIFIER);
                    // Same remember-or-rebuild rule as the button branches. This slot is read
                    // after the node's setters, so it belongs to this group's slot sequence and
                    // its position must stay the same between compositions.
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        value = new BoundCallback(block, 7);
                        composer.updateRememberedValue(value);
                    }
                    Function0 onClick = (Function0) value;
                    // The only child is a SpacerBox aligned with CONTENT_ALIGNMENT and padded by
                    // 32.0f on all sides, wired to the cached BoundCallback. It is emitted between
                    // startReusableNode and endNode, so it is placed inside the box node.
                    SpacerBox.show(0, 4, composer, DirectBootUtils.paddingAll(cardDefaults.align(modifier2, AlignmentConstants.CONTENT_ALIGNMENT), 32.0f), onClick, false);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Same shape as case 0 with a BoundCallback; case 5 nests this body inside
                        // its top app bar.
                        value = new BoundCallback(block, 15);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds a top app bar whose third argument is a remembered composable lambda
                    // running case 4 of a fresh wrapper over block. The fixed int passed to
                    // rememberComposableLambda is the key for that lambda and differs in each
                    // app-bar branch.
                    AppBars.topAppBar(NullChecks.TITLE, null, FlowUtils.rememberComposableLambda(-625082920, new ComposeLambdaWrapper(block, 4), composer), null, 0.0f, null, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same app bar as case 5, except the nested wrapper runs case 7, with its own
                    // key.
                    AppBars.topAppBar(NullChecks.TITLE, null, FlowUtils.rememberComposableLambda(-815899521, new ComposeLambdaWrapper(block, 7), composer), null, 0.0f, null, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Plain button body whose cached callback is a HandlerAction; case 6 nests
                        // this one.
                        value = new HandlerAction(block, 4);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Same as case 7 with a different HandlerAction built around block.
                        value = new HandlerAction(block, 12);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9 -> {
                // This is not a composable body: it casts p1 to SharedCounter, ignores p2 and
                // returns whatever block returns rather than Unit. A p1 of another type throws
                // ClassCastException.
                return (Object) block.invoke((SharedCounter) p1);
            }
            case 10 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Identical box layout and node order to case 3; only the cached click
                    // callback differs, a DeferredCall instead of a BoundCallback.
                    Modifier3 fillModifier = SizeModifiers.fillMaxSize(modifier2, 1.0f);
                    MeasurePolicy measurePolicy = FontResolverKt.getOrCreateResolver(AlignmentConstants.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals2 localMap = composer.currentCompositionLocalMap();
                    Modifier3 materialized = ModifierChain.materialize(composer, fillModifier);
                    ComposeCallback constructor = ComposeNodeFactories.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Asserts.set(composer, measurePolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
                    Asserts.set(composer, localMap, ComposeNodeFactories.SET_LOCAL_MAP);
                    Asserts.set(composer, keyHash, ComposeNodeFactories.SET_KEY_HASH);
                    Asserts.runHook(composer, ComposeNodeFactories.KEY_HASH_HOOK);
                    Asserts.set(composer, materialized, ComposeNodeFactories.SET_MODIFIER);
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        value = new DeferredCall(block, 15);
                        composer.updateRememberedValue(value);
                    }
                    Function0 onClick = (Function0) value;
                    SpacerBox.show(0, 4, composer, DirectBootUtils.paddingAll(cardDefaults.align(modifier2, AlignmentConstants.CONTENT_ALIGNMENT), 32.0f), onClick, false);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Plain button body with a DeferredCall callback.
                        value = new DeferredCall(block, 21);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Plain button body with an EventDispatchAction callback.
                        value = new EventDispatchAction(block, 7);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        value = new EventDispatchAction(block, 16);
                        composer.updateRememberedValue(value);
                    }
                    Function0 onClick = (Function0) value;
                    // The test tag is "image_button_" plus the string hl1.m returns, with spaces
                    // turned into underscores and lowercased under Locale.ROOT, so the tag does
                    // not vary with the device locale. For example, a string "Close Dialog" would
                    // give image_button_close_dialog.
                    String tagSuffix = kotlin.text.StringsKt.replace(hl1.m("Close", "", "_", "-", "_"), " ", "_", false)
                            .toLowerCase(Locale.ROOT);
                    Button.renderDefaults(0, 0, composer, BitUtils.testTag(modifier2, "image_button_".concat(tagSuffix)), onClick);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Plain button body; case 15 nests this one inside its app bar.
                        value = new EventDispatchAction(block, 19);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same app-bar shape as case 5, but the nested wrapper runs case 14.
                    AppBars.topAppBar(NullChecks.TITLE, null, FlowUtils.rememberComposableLambda(-1858865757, new ComposeLambdaWrapper(block, 14), composer), null, 0.0f, null, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Plain button body with an EventDispatchAction callback.
                        value = new EventDispatchAction(block, 28);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Here both lambda arguments of the app bar are nested wrappers. The first,
                    // running case 20, takes the place of NullChecks.TITLE used by the other
                    // app-bar branches, and the third runs case 21; each has its own key.
                    AppBars.topAppBar(FlowUtils.rememberComposableLambda(-1707555943, new ComposeLambdaWrapper(block, 20), composer), null, FlowUtils.rememberComposableLambda(-1040174053, new ComposeLambdaWrapper(block, 21), composer), null, 0.0f, null, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        value = new ClickDispatcher(block, 3);
                        composer.updateRememberedValue(value);
                    }
                    // Cases 18, 19, 22 and 23 share this shape. The cached ClickDispatcher is the
                    // first argument of iconButton, and the branches differ only in the callback,
                    // the AdUtils state passed, and the Delete test tag in case 22.
                    FlowUtils.iconButton((Function0) value, null, false, null, null, null, null, AdUtils.stateK, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        value = new ClickDispatcher(block, 7);
                        composer.updateRememberedValue(value);
                    }
                    // Icon button like case 18 with another ClickDispatcher and AdUtils.stateL.
                    FlowUtils.iconButton((Function0) value, null, false, null, null, null, null, AdUtils.stateL, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This slot is filled without a changedInstance check, so the IntValue created
                    // with 0 is made only once and survives recompositions even when block
                    // changes. The two rememberedValue reads in this branch map to consecutive
                    // slots, so their order must not change.
                    Object state = composer.rememberedValue();
                    if (state == initParams) {
                        state = new IntValue(0);
                        composer.updateRememberedValue(state);
                    }
                    IntValue labelState = (IntValue) state;
                    // The text is looked up from a string resource through the composer on each
                    // run of this body.
                    String text = BlockingUtils.stringResource(2131886671, composer);
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // The click callback captures both block and labelState. It is rebuilt
                        // when block changes, but it still points at the same remembered IntValue,
                        // so that state is kept.
                        value = new DispatchLambda3(14, block, labelState);
                        composer.updateRememberedValue(value);
                    }
                    // clickable wraps modifier2 with the cached callback, so tapping the text runs
                    // the DispatchLambda3.
                    SnapshotProvider.text(text, ClickModifiers.clickable(modifier2, (Function0) value, composer), 0L, null, 0, 0, 0, null, composer, 0, 252);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Plain button body; case 17 nests this as its third app-bar lambda.
                        value = new EventDispatchAction(block, 29);
                        composer.updateRememberedValue(value);
                    }
                    Button.render(0, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        value = new ClickDispatcher(block, 6);
                        composer.updateRememberedValue(value);
                    }
                    // Like case 18, but the modifier carries a "Delete" test tag and the icon
                    // state is AdUtils.stateO.
                    FlowUtils.iconButton((Function0) value, BitUtils.testTag(modifier2, "Delete"), false, null, null, null, null, AdUtils.stateO, composer, 805306368, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        value = new ClickDispatcher(block, 2);
                        composer.updateRememberedValue(value);
                    }
                    // Icon button like case 18 with AdUtils.stateP.
                    FlowUtils.iconButton((Function0) value, null, false, null, null, null, null, AdUtils.stateP, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Same renderDefaults call as case 1 with a ClickDispatcher callback.
                        value = new ClickDispatcher(block, 20);
                        composer.updateRememberedValue(value);
                    }
                    Button.renderDefaults(0, 0b00000010, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25 -> {
                Composer composer = (Composer) p1;
                // Like case 2, this ignores p2 and has no skip branch; block and
                // updateChangedFlags(1) go straight to PainterResources.render.
                PainterResources.render(block, composer, BitUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Same tagged close-style button as case 13, built with a ClickDispatcher
                        // instead of an EventDispatchAction.
                        value = new ClickDispatcher(block, 24);
                        composer.updateRememberedValue(value);
                    }
                    Function0 onClick = (Function0) value;
                    String tagSuffix = kotlin.text.StringsKt.replace(hl1.m("Close", "", "_", "-", "_"), " ", "_", false)
                            .toLowerCase(Locale.ROOT);
                    Button.renderDefaults(0, 0, composer, BitUtils.testTag(modifier2, "image_button_".concat(tagSuffix)), onClick);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                // This branch is reached for any caseIndex outside 0 to 27. It calls block with p1
                // only, discards the result and returns Unit.
                block.invoke(p1);
                return Unit.INSTANCE;
            }
            case 27 -> {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composer.changedInstance(block);
                    Object value = composer.rememberedValue();
                    if (invalid || value == initParams) {
                        // Same renderDefaults call as case 1 with a CallbackThunk callback,
                        // remembered under the same rule.
                        value = new CallbackThunk(block, 1);
                        composer.updateRememberedValue(value);
                    }
                    Button.renderDefaults(0, 0b00000010, composer, null, (Function0) value);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
