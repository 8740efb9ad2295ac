/*
 * Holds a single two-argument callback whose behaviour is picked by an integer kind, so that one
 * class can serve many different call sites. Each call site supplies one captured object at
 * construction, and invoke casts that object and both arguments to the types the kind expects.
 * Most kinds are composable bodies that take a Composer and an Integer of change flags: they emit
 * UI content or skip to the group end. The other kinds test rectangle relations, register
 * observers, compute sheet anchors, run a pending callback once, or notify snapshot listeners and
 * resume waiters under a lock. The captured object and kind never change after construction, so a
 * mismatched pairing fails with a ClassCastException on the first invoke.
 */
package unnamed;

import android.graphics.RectF;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SwitchingComposableLambda implements Function2 {

    /**
     * Per-instance payload that invoke casts to a kind-specific type, such as BadgeData,
     * RectRelation, ListenerHost, a Function2 or AudioLanguage; it is never reassigned after
     * construction.
     */
    public final Object captured;
    /**
     * Selects the branch in invoke; values 0 to 28 each have their own branch, and every other
     * value falls through to the final AudioLanguage branch.
     */
    public final int kind;

    /**
     * Primary constructor; the caller must pair kind with a captured object of the type that
     * branch casts to.
     */
    public SwitchingComposableLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    /**
     * Same as the primary constructor with the arguments reordered; the leading int is not stored,
     * so only kind and captured affect behaviour.
     */
    public SwitchingComposableLambda(int unused1, int kind, Object captured) {
        this.captured = captured;
        this.kind = kind;
    }

    /**
     * Fixes kind at 15, the branch that runs and clears the holder's pending callback; owner is
     * accepted but not stored.
     */
    public SwitchingComposableLambda(CallbackOwner owner, ComposeCallbackHolder captured) {
        this.kind = 15;
        this.captured = captured;
    }

    /**
     * Dispatches on kind with an if-else chain, so the tests run in order and the last else
     * catches every kind above 28. For composable kinds scope1 is the Composer and cont1 the
     * change flags, and the result is Unit; the other kinds return a Boolean, the captured object,
     * a title String or a Pair.
     */
    @Override
    public final Object invoke(Object scope1, Object cont1) {
        if (kind == 0) {
            BadgeData badge = (BadgeData) captured;
            Composer composer = (Composer) scope1;
            int flags = (Integer) cont1;
            // The low two flag bits decide whether the body runs: flags 3 passes (1, true) and
            // flags 2 passes (0, false), and shouldExecute may then let the composer reuse the
            // previous output; skipToGroupEnd in the else branch keeps the slot table in step when
            // the body is skipped.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // Emits a row: "+count" text, a spacer and a trailing image
                Alignment.Vertical alignment = AlignmentConstants.centerVertically;
                Modifier3 modifier = EmptyModifier.instance;
                // Builds a row measure policy from the shared arrangement and vertical centering;
                // it has to be ready before the node is created because it is written into that
                // node below.
                LayoutPolicy policy = PainterFactory.create(AdUtils.rowArrangement, alignment, composer, 48);
                int modifierHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals2 locals = composer.currentCompositionLocalScope();
                Modifier3 finalModifier = ModifierChain.materialize(composer, modifier);
                UiNode.Companion.getClass();
                ComposeCallback factory = ComposeNodeFactories.constructor;
                // The node lifecycle runs in a fixed order: start the reusable node, create it on
                // first composition or reuse the existing one, set its properties, emit the
                // children, then endNode(true). Changing this order would leave the property
                // setters without a current node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The setters store the policy, local scope, key hash and modifier on the current
                // node; init runs between the hash and the modifier, matching the order used in
                // every node-emitting branch here.
                Asserts.set(composer, policy, ComposeNodeFactories.setMeasurePolicy);
                Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                Asserts.set(composer, modifierHash, ComposeNodeFactories.setCompositeKeyHash);
                Asserts.init(composer, ComposeNodeFactories.initNode);
                Asserts.set(composer, finalModifier, ComposeNodeFactories.setModifier);
                SpacerHolder rowScope = SpacerHolder.instance;
                {
                    // Text is the badge count formatted with a plus prefix and drawn in the
                    // theme's title style from the typography local.
                    String text = HashUtils.format(badge.count, "+");
                    MaterialTheme typography = (MaterialTheme) composer.consume(TypographyLocals.local);
                    SnapshotProvider.text(text, null, 0L, null, 0, 0, 0, typography.titleStyle, composer, 0, 126);
                }
                // An 8-unit spacer separates the count text from the 24-unit image that follows,
                // so the row reads count, gap, image.
                IconKt.rowSpacer(rowScope, 8.0f, composer, 6);
                {
                    ResourcePainter image = PainterResources.load(2131231037, 0, composer);
                    IconKt.image(image, SizeModifiers.size(modifier, 24.0f), null, null, 0.0f, null, composer, 440, 120);
                }
                // Closes the row node opened by startReusableNode above; a missing call would
                // leave later nodes nested inside this row.
                composer.endNode(true);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 1) {
            // Returns a Boolean for a pair of RectF arguments: both are converted to Bounds, then
            // mode 12 asks whether they overlap at all, while every other mode asks whether the
            // second rectangle contains the centre of the first.
            RectRelation relation = (RectRelation) captured;
            RectF firstRect = (RectF) scope1;
            RectF secondRect = (RectF) cont1;
            Bounds first = RectUtils.toBounds(firstRect);
            Bounds second = RectUtils.toBounds(secondRect);
            boolean inside;
            switch (relation.mode) {
                case 12:
                    inside = first.intersects(second);
                    break;
                default:
                    inside = second.contains(first.center());
                    break;
            }
            return inside;
        } else if (kind == 2) {
            // Emits an 18-unit icon, an 8-unit spacer in the captured column scope and a resource
            // string limited by the values 2 and 1 passed to text; the spacer uses the captured
            // scope rather than a new node.
            ColumnScope rowScope = (ColumnScope) captured;
            Composer composer = (Composer) scope1;
            int flags = (Integer) cont1;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                DividerHelper.painterIcon(PainterResources.load(2131231045, 0, composer), null,
                        SizeModifiers.size(EmptyModifier.instance, 18.0f), 0L, composer, 440, 8);
                IconKt.rowSpacer(rowScope, 8.0f, composer, 0);
                SnapshotProvider.text(StringResources.string(2131886357, composer), null, 0L, null, 2, 1, 0, null,
                        composer, 221184, 206);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 3) {
            // Routes the second argument by runtime type; the three instanceof checks are
            // independent, so an object matching more than one type takes every matching path in
            // turn.
            ListenerHost lh = (ListenerHost) captured;
            ((Integer) scope1).intValue();
            if (cont1 instanceof Observer) {
                Observer observer = (Observer) cont1;
                ObjectSet observers = lh.observers;
                // The observer set is created lazily on the first observer and stored back on the
                // host, so later calls add to the same set.
                if (observers == null) {
                    ObjectSet emptySet = EmptySets.empty;
                    observers = new ObjectSet();
                    lh.observers = observers;
                }
                observers.add(observer);
                // Each observer is both kept in the set and queued on the host's queue, so it is
                // reachable through both structures afterwards.
                lh.observerQueue.enqueue(observer);
            }
            if (cont1 instanceof Event) {
                lh.dispatch((Event) cont1);
            }
            if (cont1 instanceof ScopeHandle) {
                ((ScopeHandle) cont1).invalidate();
            }
            return Unit.INSTANCE;
        } else if (kind == 4) {
            // Kinds 4, 5, 10, 11, 12, 14, 18, 20 and 28 all re-enter another composable with the
            // captured model and updateChangedFlags(1), ignoring the incoming flags value.
            BadgeData bm = (BadgeData) captured;
            Composer composer = (Composer) scope1;
            ((Integer) cont1).intValue();
            UiHelpers.renderBadge(bm, composer, BitUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        } else if (kind == 5) {
            Tally req = (Tally) captured;
            Composer composer = (Composer) scope1;
            ((Integer) cont1).intValue();
            ChargeRenderer.render(req, composer, BitUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        } else if (kind == 6) {
            // Same row layout as kind 0, but the label comes from string concatenation, so a null
            // captured Integer would render as "+null" instead of failing.
            Integer count = (Integer) captured;
            Composer composer = (Composer) scope1;
            int flags = (Integer) cont1;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // Emits a row: "+count" text, a spacer and a trailing image
                Alignment.Vertical alignment = AlignmentConstants.centerVertically;
                Modifier3 modifier = EmptyModifier.instance;
                LayoutPolicy policy = PainterFactory.create(AdUtils.rowArrangement, alignment, composer, 48);
                int modifierHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals2 locals = composer.currentCompositionLocalScope();
                Modifier3 finalModifier = ModifierChain.materialize(composer, modifier);
                UiNode.Companion.getClass();
                ComposeCallback factory = ComposeNodeFactories.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Asserts.set(composer, policy, ComposeNodeFactories.setMeasurePolicy);
                Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                Asserts.set(composer, modifierHash, ComposeNodeFactories.setCompositeKeyHash);
                Asserts.init(composer, ComposeNodeFactories.initNode);
                Asserts.set(composer, finalModifier, ComposeNodeFactories.setModifier);
                SpacerHolder rowScope = SpacerHolder.instance;
                {
                    String text = "+" + count;
                    MaterialTheme typography = (MaterialTheme) composer.consume(TypographyLocals.local);
                    SnapshotProvider.text(text, null, 0L, null, 0, 0, 0, typography.titleStyle, composer, 0, 126);
                }
                IconKt.rowSpacer(rowScope, 8.0f, composer, 6);
                {
                    ResourcePainter image = PainterResources.load(2131231037, 0, composer);
                    IconKt.image(image, SizeModifiers.size(modifier, 24.0f), null, null, 0.0f, null, composer, 440, 120);
                }
                composer.endNode(true);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 7) {
            // Ignores both size arguments and returns the captured state object unchanged.
            AnchoredDraggableState3 st = (AnchoredDraggableState3) captured;
            SizeUtils first = (SizeUtils) scope1;
            SizeUtils second = (SizeUtils) cont1;
            return st;
        } else if (kind == 8) {
            // Shows two debug labels, the app version and a fixed build number; concat throws a
            // NullPointerException if version is null.
            final AppInfo info = (AppInfo) captured;
            Composer composer = (Composer) scope1;
            int flags = ((Integer) cont1).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                {
                    DebugButton.label("App Version: ".concat(info.version),
                            null, 0L, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142);
                    DebugButton.label("Build Number: 131",
                            null, 0L, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 9) {
            TitleHolder holder = (TitleHolder) captured;
            Composer composer = (Composer) scope1;
            ((Integer) cont1).intValue();
            // Opens a replaceable group, reads the title and closes with endNode(false) before
            // returning the title String to the caller.
            composer.startReplaceableGroup(666084174);
            String title = holder.title;
            composer.endNode(false);
            return title;
        } else if (kind == 10) {
            DialogNavigator nav = (DialogNavigator) captured;
            Composer composer = (Composer) scope1;
            (((Integer) cont1)).intValue();
            Browser.render(nav, composer, BitUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        } else if (kind == 11) {
            ContentViewModel vm = (ContentViewModel) captured;
            Composer composer = (Composer) scope1;
            (((Integer) cont1)).intValue();
            ContentScreen.render(vm, composer, BitUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        } else if (kind == 12) {
            AppInfo holder = (AppInfo) captured;
            Composer composer = (Composer) scope1;
            (((Integer) cont1)).intValue();
            DetailScreen.renderDetail(holder, composer, BitUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        } else if (kind == 13) {
            // Builds a 56-unit-high row with 24 units of horizontal padding that shows an episode
            // title and, only while the item is locked, a secondary-colour locked label.
            LockableItem lock = (LockableItem) captured;
            Composer composer = (Composer) scope1;
            int flags = ((Integer) cont1).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                {
                    Alignment.Vertical alignment = AlignmentConstants.centerVertically;
                    Modifier3 modifier = PaddingModifiers.paddingHorizontal(
                            SizeModifiers.height(EmptyModifier.instance, 56.0f), 24.0f, 0.0f, 2);
                    LayoutPolicy policy = PainterFactory.create(AdUtils.rowArrangement, alignment, composer, 48);
                    int modifierHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals2 locals = composer.currentCompositionLocalScope();
                    Modifier3 finalModifier = ModifierChain.materialize(composer, modifier);
                    UiNode.Companion.getClass();
                    ComposeCallback factory = ComposeNodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Asserts.set(composer, policy, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, modifierHash, ComposeNodeFactories.setCompositeKeyHash);
                    Asserts.init(composer, ComposeNodeFactories.initNode);
                    Asserts.set(composer, finalModifier, ComposeNodeFactories.setModifier);
                    // The title is a formatted resource string that takes the episode number as
                    // its only argument; the weight modifier with fill true makes it take up the
                    // width the locked label leaves free.
                    String titleText = StringResources.formatString(2131886698,
                            new Object[]{lock.episode.number},
                            composer);
                    CompositionLocal typographyLocal = TypographyLocals.local;
                    TextStyle titleStyle = ((MaterialTheme) composer.consume(typographyLocal)).bodyStyle;
                    SnapshotProvider.text(titleText,
                            new WeightModifierElement(1.0f, true),
                            0L, null, 2, 1, 0,
                            titleStyle,
                            composer, 221184, 76);
                    // Each branch opens its own replaceable group with a distinct key, so the
                    // composer can tell the locked and unlocked layouts apart when the status
                    // changes between recompositions.
                    if (lock.getLockState().getStatus() == AccessStatus.LOCKED) {
                        composer.startReplaceableGroup(-939313398);
                        String lockedText = StringResources.string(2131886623, composer);
                        TextStyle lockedStyle = ((MaterialTheme) composer.consume(typographyLocal)).bodyStyle;
                        // The locked label takes its colour from the secondaryText value of the
                        // colour local, while its style is the same body style as the title.
                        long lockedColor = ((Dimens2) composer.consume(ColorLocals.local)).secondaryText;
                        SnapshotProvider.text(lockedText,
                                null, lockedColor, null, 0, 0, 0,
                                lockedStyle,
                                composer, 0, 122);
                        composer.endNode(false);
                    } else {
                        composer.startReplaceableGroup(-939108271);
                        composer.endNode(false);
                    }
                    composer.endNode(true);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 14) {
            SplitFlagsState state = (SplitFlagsState) captured;
            Composer composer = (Composer) scope1;
            (((Integer) cont1)).intValue();
            UiComponentsKt.SplitTestsScreen(state, composer,
                    BitUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        } else if (kind == 15) {
            // The Boolean and QueryResult arguments are read but do not affect the result; the
            // branch runs the pending callback if one is set, then clears it.
            ComposeCallbackHolder holder = (ComposeCallbackHolder) captured;
            boolean isCreated = ((Boolean) scope1).booleanValue();
            QueryResult result = (QueryResult) cont1;
            ComposeCallback callback = (ComposeCallback) holder.pendingCallback;
            if (callback != null) {
                callback.invoke();
            }
            // Clearing the callback after it runs means a second invoke finds null and does
            // nothing, so each stored callback fires at most once; the cached value is dropped
            // along with it.
            holder.pendingCallback = null;
            holder.cachedValue = null;
            return Unit.INSTANCE;
        } else if (kind == 16) {
            // Hands the captured composable content to the button renderer when the flags require
            // execution.
            Function2 content = (Function2) captured;
            Composer composer = (Composer) scope1;
            int flags = (Integer) cont1;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                ContentButton.render(0, composer, null, content);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 17) {
            Composer composer = (Composer) scope1;
            int flags = (Integer) cont1;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                throw null;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else if (kind == 18) {
            Step step = (Step) captured;
            Composer composer = (Composer) scope1;
            ((Integer) cont1).intValue();
            step.render(BitUtils.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
        } else if (kind == 19) {
            // Records the time value carried by cont1 on the captured tracker; the pointer change
            // argument is cast but not otherwise used.
            TimeTracker tracker = (TimeTracker) captured;
            PointerChange change = (PointerChange) scope1;
            tracker.record(((TimeValue) cont1).value);
            return Unit.INSTANCE;
        } else if (kind == 20) {
            ContentRenderer renderer = (ContentRenderer) captured;
            Composer composer = (Composer) scope1;
            ((Integer) cont1).intValue();
            renderer.render(BitUtils.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
        } else if (kind == 21) {
            // Computes draggable sheet anchors from the layout size and constraints and returns
            // them paired with the position the sheet should settle on.
            BottomSheetModel st = (BottomSheetModel) captured;
            SizeUtils size = (SizeUtils) scope1;
            // The hidden anchor sits at the full constraint height, i.e. the sheet fully offset
            // out of view.
            float fullHeight = PackedConstraints.maxHeight(((PackedConstraints) cont1).value);
            Map anchorMap = new LinkedHashMap<>();
            SheetPosition target = SheetPosition.Hidden;
            anchorMap.put(target, fullHeight);
            // The low 32 bits of the packed size are used as the content height. With fullHeight
            // 1000 and content 800, 800 exceeds the 500 half, so a partial anchor is placed at 500
            // unless skipPartiallyExpanded is set.
            float sheetHeight = (int) (size.packed & 0xffffffffL);
            float halfHeight = fullHeight / 2.0f;
            if (sheetHeight > halfHeight && !st.skipPartiallyExpanded) {
                anchorMap.put(SheetPosition.PartiallyExpanded, halfHeight);
            }
            // A content height of 0 adds no expanded anchor. Content 800 in a 1000 container gives
            // an expanded offset of 200, and content 1200 is clamped to offset 0.
            int contentHeight = (int) (size.packed & 0xffffffffL);
            if (contentHeight != 0) {
                anchorMap.put(SheetPosition.Expanded, Math.max(0.0f, fullHeight - contentHeight));
            }
            SheetAnchors anchors = new SheetAnchors(anchorMap);
            // The target starts as Hidden and is only replaced when the current position's ordinal
            // asks for a position that still has an anchor.
            int ordinal = ((SheetPosition) ((StateValue) st.draggableState.currentValueState).getValue()).ordinal();
            if (ordinal != 0) {
                // Keep the current position if it still has an anchor, else fall back
                SheetPosition candidate;
                // Ordinal 1 moves to Expanded if that anchor exists, else stays Hidden. Ordinal 2
                // prefers PartiallyExpanded, then Expanded, then Hidden; any other nonzero ordinal
                // reaches noBranch and returns null.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Checks.noBranch();
                        return null;
                    }
                    candidate = SheetPosition.PartiallyExpanded;
                    if (!anchorMap.containsKey(candidate)) {
                        candidate = SheetPosition.Expanded;
                        if (anchorMap.containsKey(candidate)) {
                            target = candidate;
                        }
                    } else {
                        target = candidate;
                    }
                } else {
                    candidate = SheetPosition.Expanded;
                    if (anchorMap.containsKey(candidate)) {
                        target = candidate;
                    }
                }
            }
            return new Pair<>(anchors, target);
        } else if (kind == 22) {
            // Picks one of two icons from the captured Boolean: true uses the volume-up icon and
            // false uses a vector built on first use.
            Boolean mute = (Boolean) captured;
            Composer composer = (Composer) scope1;
            int flags = (Integer) cont1;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                VectorIcon icon;
                if (mute) {
                    icon = SerializationUtils.volumeUp();
                } else {
                    // The built vector is stored in a static field, so the path is built only on
                    // the first call that finds the field null and later calls reuse the same icon
                    // object.
                    icon = RectUtils.cachedVolumeOff;
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f,
                                24.0f, 24.0f, 0L, 0, true, 96);
                        FillType defaultFill = VectorDefaults.fillType;
                        long black = Colors.black;
                        // The path is filled with a solid black brush at the default fill type;
                        // the coordinates lie in the 24 by 24 viewport passed to the builder.
                        SolidColorBrush brush = new SolidColorBrush(black);
                        PathBuilder path = new PathBuilder(0);
                        path.moveTo(16.5f, 12.0f);
                        path.relativeCurveTo(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                        path.relativeVerticalLineTo(2.21f);
                        path.relativeLineTo(2.45f, 2.45f);
                        path.relativeCurveTo(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f);
                        path.close();
                        path.moveTo(19.0f, 12.0f);
                        path.relativeCurveTo(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f);
                        path.relativeLineTo(1.51f, 1.51f);
                        path.curveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f);
                        path.relativeCurveTo(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
                        path.relativeVerticalLineTo(2.06f);
                        path.relativeCurveTo(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                        path.close();
                        path.moveTo(4.27f, 3.0f);
                        path.lineTo(3.0f, 4.27f);
                        path.lineTo(7.73f, 9.0f);
                        path.lineTo(3.0f, 9.0f);
                        path.relativeVerticalLineTo(6.0f);
                        path.relativeHorizontalLineTo(4.0f);
                        path.relativeLineTo(5.0f, 5.0f);
                        path.relativeVerticalLineTo(-6.73f);
                        path.relativeLineTo(4.25f, 4.25f);
                        path.relativeCurveTo(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f);
                        path.relativeVerticalLineTo(2.06f);
                        path.relativeCurveTo(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f);
                        path.lineTo(19.73f, 21.0f);
                        path.lineTo(21.0f, 19.73f);
                        path.relativeLineTo(-9.0f, -9.0f);
                        path.lineTo(4.27f, 3.0f);
                        path.close();
                        path.moveTo(12.0f, 4.0f);
                        path.lineTo(9.91f, 6.09f);
                        path.lineTo(12.0f, 8.18f);
                        path.lineTo(12.0f, 4.0f);
                        path.close();
                        // The path nodes are added to the builder before build; the finished icon
                        // is cached only after it is complete.
                        VectorBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        RectUtils.cachedVolumeOff = icon;
                    }
                }
                DividerHelper.icon(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 23) {
            // Shows the filled icon when the movie is a favourite and the outlined one otherwise.
            final UserMovie movie = (UserMovie) captured;
            Composer composer = (Composer) scope1;
            int flags = ((Integer) cont1).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                DividerHelper.icon(
                        (movie.isFavorite ? ConditionalContent.filled() : ModifierChain.outlined()),
                        null, null, 0L, composer, 48, 12);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 24) {
            // Notifies every registered listener and resumes every pending waiter, all under the
            // registry's lock so no other code holding that lock can change the listener map or
            // the pending set during the walk.
            SnapshotListenerRegistry registry = (SnapshotListenerRegistry) captured;
            Set observers = (Set) scope1;
            SnapshotRef payload = (SnapshotRef) cont1;
            synchronized (registry.lock) {
                ObjectMap listeners = registry.listeners;
                // The notifier captures the observer set and the registry; it is called once per
                // listener key in the walk below.
                ClickHandler notifier = new ClickHandler(12, observers, registry);
                // The notifier is checked as a one-argument function before it is invoked directly on each
                // listener key below.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(notifier, 1);
                // Walks every occupied slot of the open-addressing table, eight slots per metadata word
                Object[] keys = listeners.keys;
                long[] keyMetadata = listeners.metadata;
                // The walk reads the table one 64-bit metadata word at a time, one byte per slot.
                // With a metadata array of length 3, lastKeyGroup is 1, and a negative value means
                // the table holds no groups, so nothing is notified.
                int lastKeyGroup = keyMetadata.length - 2;
                if (lastKeyGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = keyMetadata[group];
                        // Full slots have bytes below 128, so their high bit is clear; the mask
                        // test equals 0x8080808080808080 only when every byte has its high bit set
                        // and its low bit clear, and such words are skipped without reading any
                        // keys.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Reads eight slots per word except on the last group: when group
                            // equals lastKeyGroup the shifted value is 1, so only seven slots are
                            // read and the loop then breaks.
                            int slotCount = 8 - (~(group - lastKeyGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    // A byte below 128 marks a full slot; the key index is group
                                    // times eight plus slot, e.g. group 1, slot 2 reads keys[10].
                                    // The shift then moves the next slot's byte into the low
                                    // position.
                                    notifier.invoke(keys[(group << 3) + slot]);
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastKeyGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // The pending set is walked with the same metadata scheme, resuming each waiter
                // with Unit.
                ObjectSet pending = registry.pending;
                Object[] elements = pending.elements;
                long[] pendingMetadata = pending.metadata;
                int lastPendingGroup = pendingMetadata.length - 2;
                if (lastPendingGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = pendingMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - lastPendingGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    ((Waiter) elements[(group << 3) + slot]).resume(Unit.INSTANCE);
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastPendingGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // The set is cleared only after every waiter has been resumed, still inside the
                // lock, so a waiter is resumed once for each time it was added.
                registry.pending.clear();
            }
            return Unit.INSTANCE;
        } else if (kind == 25) {
            // Re-enters the owner-aware screen with the captured renderer; unlike the other
            // re-entries it passes updateChangedFlags(7).
            Function1 renderer = (Function1) captured;
            Composer composer = ((Composer) scope1);
            ((Integer) cont1).intValue();
            ComposeScreensKt.showWithOwner(renderer,
                    composer,
                    BitUtils.updateChangedFlags(7));
            return Unit.INSTANCE;
        } else if (kind == 26) {
            Painter2 image = (Painter2) captured;
            Composer composer = (Composer) scope1;
            // Reads the flags argument twice with the same bit tests as the other composable
            // branches, then draws the captured painter with no size modifier.
            if (composer.shouldExecute(((Integer) cont1).intValue() & 1, (((Integer) cont1).intValue() & 3) != 2)) {
                IconKt.image(image, null, null, null, 0.0f, null, composer, 56, 124);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 27) {
            // Same count, spacer and image row as kinds 0 and 6, but the count comes from the
            // tally's value field.
            Tally tally = (Tally) captured;
            Composer composer = (Composer) scope1;
            int flags = ((Integer) cont1).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                {
                    Alignment.Vertical alignment = AlignmentConstants.centerVertically;
                    Modifier3 modifier = EmptyModifier.instance;
                    LayoutPolicy policy = PainterFactory.create(AdUtils.rowArrangement, alignment, composer, 48);
                    int modifierHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals2 locals = composer.currentCompositionLocalScope();
                    Modifier3 finalModifier = ModifierChain.materialize(composer, modifier);
                    UiNode.Companion.getClass();
                    ComposeCallback factory = ComposeNodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Asserts.set(composer, policy, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, modifierHash, ComposeNodeFactories.setCompositeKeyHash);
                    Asserts.init(composer, ComposeNodeFactories.initNode);
                    Asserts.set(composer, finalModifier, ComposeNodeFactories.setModifier);
                    SpacerHolder rowScope = SpacerHolder.instance;
                    {
                        String text = "+" + tally.value;
                        MaterialTheme typography = (MaterialTheme) composer.consume(TypographyLocals.local);
                        TextStyle style = typography.titleStyle;
                        SnapshotProvider.text(text, null, 0L, null, 0, 0, 0, style, composer, 0, 126);
                    }
                    IconKt.rowSpacer(rowScope, 8.0f, composer, 6);
                    {
                        ResourcePainter image = PainterResources.load(2131231037, 0, composer);
                        IconKt.image(image, SizeModifiers.size(modifier, 24.0f), null, null, 0.0f, null, composer, 440, 120);
                    }
                    composer.endNode(true);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else if (kind == 28) {
            ContentRenderer spec = (ContentRenderer) captured;
            Composer composer = (Composer) scope1;
            (((Integer) cont1)).intValue();
            ContentSpecs.render(spec, composer, BitUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        } else {
            // Reached for every kind not matched above; a captured object that is not an
            // AudioLanguage fails here with a ClassCastException.
            AudioLanguage lang = (AudioLanguage) captured;
            Composer composer = (Composer) scope1;
            int flags = ((Integer) cont1).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                {
                    // Emits a centered box holding the language name
                    Alignment alignment = AlignmentConstants.center;
                    // The box is 40 units high and at least 108 units wide, and its content is
                    // centred by the box policy.
                    Modifier3 modifier = SizeModifiers.height(SizeModifiers.widthIn(EmptyModifier.instance, 108.0f, 0.0f, 2), 40.0f);
                    LayoutPolicy policy = BoxPolicies.boxPolicy(alignment, false);
                    int modifierHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals2 locals = composer.currentCompositionLocalScope();
                    Modifier3 finalModifier = ModifierChain.materialize(composer, modifier);
                    UiNode.Companion.getClass();
                    ComposeCallback factory = ComposeNodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Asserts.set(composer, policy, ComposeNodeFactories.setMeasurePolicy);
                    Asserts.set(composer, locals, ComposeNodeFactories.setLocals);
                    Asserts.set(composer, modifierHash, ComposeNodeFactories.setCompositeKeyHash);
                    Asserts.init(composer, ComposeNodeFactories.initNode);
                    Asserts.set(composer, finalModifier, ComposeNodeFactories.setModifier);
                    {
                        // Shows the string from the language's name() in the theme's body style;
                        // this box has no spacer or image, unlike the count rows.
                        String text = lang.name();
                        MaterialTheme typography = (MaterialTheme) composer.consume(TypographyLocals.local);
                        TextStyle style = typography.bodyStyle;
                        SnapshotProvider.text(text, null, 0L, null, 0, 0, 0,
                                (style),
                                composer, 0, 126);
                    }
                    // Closes the box node opened above; every node-emitting branch ends its node
                    // with endNode(true).
                    composer.endNode(true);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
