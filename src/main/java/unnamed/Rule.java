/*
 * A two-argument function whose behaviour is fixed by kind, which is set once at construction;
 * invoke switches on it to run one of many small lambdas. Kinds 0 to 17 take a Composer and an int
 * of change flags and either emit UI content or skip the group. Kind 18 always shows a
 * placeholder, while kinds 19 to 22 and the default return an updated copy of a state object.
 * Kinds 23 to 25 are folding steps over coroutine context elements, kind 26 fails a pending
 * DataStore update, and kinds 27 and 28 flatten state into lists for saving.
 */
package unnamed;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class Rule implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 reaches the default branch.
     */
    public final int kind;

    public Rule(
        byte marker,
        int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Declared at method scope, but only case 16 assigns and reads it.
        Object notificationsIcon;
        switch (kind) {
            // Kinds 0 to 17 share one guard: bit 0 of the int, and whether its low two bits differ
            // from 2, go to shouldRender. When it answers false, skipGroup runs instead of any
            // content. For example, flags 6 have low bits 2, so false is passed as the second
            // argument.
            case 0:
                Composer composer = (Composer) param1;
                int intValue = (int) param2;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    // Emits a single icon taken from DefaultIcons and nothing else.
                    DividerHelper.draw(DefaultIcons.icon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            // Kinds 1, 9, 12, 13 and 14 emit no content; after the guard, only the skip path calls
            // into the composer.
            case 1:
                Composer composer1 = (Composer) param1;
                int intValue1 = (int) param2;
                if (!composer1.shouldRender(intValue1 & 1, (intValue1 & 3) != 2)) {
                    composer1.skipGroup();
                }
                return Unit.INSTANCE;
            // Kinds 2, 3, 5, 6, 7 and 8 each show one text label looked up from a string resource
            // through the composer; kinds 6 and 8 use the same resource.
            case 2:
                Composer composer2 = (Composer) param1;
                int intValue2 = (int) param2;
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Text.label(StringResources.get(2131886135, composer2), null, 0L, null, 0, 0, 0, null, composer2, 0, 254);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) param1;
                int intValue3 = (int) param2;
                if (composer3.shouldRender(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Text.label(StringResources.get(2131886158, composer3), null, 0L, null, 0, 0, 0, null, composer3, 0, 254);
                } else {
                    composer3.skipGroup();
                }
                return Unit.INSTANCE;
            // Kinds 4 and 10 render a DebugButton whose text comes from a string resource, with
            // every other argument given as zero, null or false.
            case 4:
                Composer composer4 = (Composer) param1;
                int intValue4 = (int) param2;
                if (composer4.shouldRender(intValue4 & 1, (intValue4 & 3) != 2)) {
                    DebugButton.render(StringResources.get(2131886663, composer4), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipGroup();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) param1;
                int intValue5 = (int) param2;
                if (composer5.shouldRender(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Text.label(StringResources.get(2131886669, composer5), null, 0L, null, 0, 0, 0, null, composer5, 0, 254);
                } else {
                    composer5.skipGroup();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) param1;
                int intValue6 = (int) param2;
                if (composer6.shouldRender(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Text.label(StringResources.get(2131886666, composer6), null, 0L, null, 0, 0, 0, null, composer6, 0, 254);
                } else {
                    composer6.skipGroup();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) param1;
                int intValue7 = (int) param2;
                if (composer7.shouldRender(intValue7 & 1, (intValue7 & 3) != 2)) {
                    Text.label(StringResources.get(2131886670, composer7), null, 0L, null, 0, 0, 0, null, composer7, 0, 254);
                } else {
                    composer7.skipGroup();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) param1;
                int intValue8 = (int) param2;
                if (composer8.shouldRender(intValue8 & 1, (intValue8 & 3) != 2)) {
                    Text.label(StringResources.get(2131886666, composer8), null, 0L, null, 0, 0, 0, null, composer8, 0, 254);
                } else {
                    composer8.skipGroup();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) param1;
                int intValue9 = (int) param2;
                if (!composer9.shouldRender(intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer9.skipGroup();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) param1;
                int intValue10 = (int) param2;
                if (composer10.shouldRender(intValue10 & 1, (intValue10 & 3) != 2)) {
                    DebugButton.render(StringResources.get(2131886690, composer10), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipGroup();
                }
                return Unit.INSTANCE;
            // Same shape as kind 0, but the icon comes from TimerView.
            case 11:
                Composer composer11 = (Composer) param1;
                int intValue11 = (int) param2;
                if (composer11.shouldRender(intValue11 & 1, (intValue11 & 3) != 2)) {
                    DividerHelper.draw(TimerView.icon(), null, null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipGroup();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) param1;
                int intValue12 = (int) param2;
                if (!composer12.shouldRender(intValue12 & 1, (intValue12 & 3) != 2)) {
                    composer12.skipGroup();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer13 = (Composer) param1;
                int intValue13 = (int) param2;
                if (!composer13.shouldRender(intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.skipGroup();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer14 = (Composer) param1;
                int intValue14 = (int) param2;
                if (!composer14.shouldRender(intValue14 & 1, (intValue14 & 3) != 2)) {
                    composer14.skipGroup();
                }
                return Unit.INSTANCE;
            // Kinds 15 and 16 build a layout node by hand. A measure policy is made from the
            // default arrangement with vertical-centre alignment. The node is then created or
            // reused, its policy, locals, key hash and modifier are applied, and the children are
            // emitted before endNode closes it.
            case 15:
                Composer composer15 = (Composer) param1;
                int intValue15 = (int) param2;
                if (composer15.shouldRender(intValue15 & 1, (intValue15 & 3) != 2)) {
                    AlignmentSpec alignment15 = AlignmentConstants.verticalCenter;
                    LayoutPolicy policy15 = PainterFactory.create(Arrangement.defaultArrangement, alignment15, composer15, 54);
                    // The composer's long compound key is folded to an int so it can be stored as
                    // the node's key hash.
                    int keyHash15 = Long.hashCode(composer15.compoundKey);
                    CompositionLocals2 locals15 = composer15.currentLocals();
                    Modifier3 modifier15 = ModifierChain.resolve(composer15, Modifier2.instance);
                    AppTheme.companion.getClass();
                    ComposeCallback factory15 = ComposeNodeFactories.nodeFactory;
                    // The node opened here is the one that the update calls below target, so the
                    // order startNode, create or reuse, updates, children, endNode is kept.
                    composer15.startNode();
                    // inserting is true when this position is composed for the first time, so a
                    // fresh node is made from the factory; otherwise the existing node is reused.
                    if (composer15.inserting) {
                        composer15.createNode(factory15);
                    } else {
                        composer15.reuseNode();
                    }
                    Asserts.update(composer15, policy15, ComposeNodeFactories.setPolicy);
                    Asserts.update(composer15, locals15, ComposeNodeFactories.setLocals);
                    Asserts.update(composer15, keyHash15, ComposeNodeFactories.setKeyHash);
                    Asserts.apply(composer15, ComposeNodeFactories.attach);
                    Asserts.update(composer15, modifier15, ComposeNodeFactories.setModifier);
                    // Children in order: an icon at size 14, a spacer of 4, then the button label
                    // styled with labelStyle from the current typography.
                    DividerHelper.draw(IconSource.icon(), null, SizeModifiers.size(Modifier2.instance, 14.0f), 0, composer15, 432, 8);
                    ComposeUtils.spacer(SpacerHolder.instance, 4.0f, composer15, 6);
                    DebugButton.render(StringResources.get(2131886731, composer15), null, 0L, 0L, 0L, null, null, 0L, 2, false, 1, 0, ((MaterialTheme) composer15.consume(ThemeLocals.typography)).labelStyle, composer15, 0, 24960, 110590);
                    composer15.endNode(true);
                } else {
                    composer15.skipGroup();
                }
                return Unit.INSTANCE;
            // Identical to kind 15 except for the icon, which is a vector drawn here, and the
            // label's string resource.
            case 16:
                Composer composer16 = (Composer) param1;
                int intValue16 = (int) param2;
                if (composer16.shouldRender(intValue16 & 1, (intValue16 & 3) != 2)) {
                    AlignmentSpec alignment16 = AlignmentConstants.verticalCenter;
                    LayoutPolicy policy16 = PainterFactory.create(Arrangement.defaultArrangement, alignment16, composer16, 54);
                    int keyHash16 = Long.hashCode(composer16.compoundKey);
                    CompositionLocals2 locals16 = composer16.currentLocals();
                    Modifier3 modifier16 = ModifierChain.resolve(composer16, Modifier2.instance);
                    AppTheme.companion.getClass();
                    ComposeCallback factory16 = ComposeNodeFactories.nodeFactory;
                    composer16.startNode();
                    if (composer16.inserting) {
                        composer16.createNode(factory16);
                    } else {
                        composer16.reuseNode();
                    }
                    Asserts.update(composer16, policy16, ComposeNodeFactories.setPolicy);
                    Asserts.update(composer16, locals16, ComposeNodeFactories.setLocals);
                    Asserts.update(composer16, keyHash16, ComposeNodeFactories.setKeyHash);
                    Asserts.apply(composer16, ComposeNodeFactories.attach);
                    Asserts.update(composer16, modifier16, ComposeNodeFactories.setModifier);
                    // Arrangement.cachedState carries the built icon across calls, so the path
                    // below runs only while it is still null.
                    notificationsIcon = Arrangement.cachedState;
                    // The icon vector is built once and cached
                    if (notificationsIcon == null) {
                        // The four 24s give a 24 by 24 default size and viewport, so the path
                        // coordinates below lie within a 0 to 24 square.
                        VectorIconBuilder builder16 = new VectorIconBuilder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
                        VectorSetting defaultSetting = VectorDefaults.defaultValue;
                        SolidColorBrush fill16 = new SolidColorBrush(Color.defaultColor);
                        // Two subpaths, each closed before the next starts: a small shape from
                        // (12,22) and an outline from (18,16); the relative commands offset from
                        // the previous point.
                        VectorPath path16 = new VectorPath(0);
                        path16.moveTo(12.0f, 22.0f);
                        path16.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path16.horizontalLineToRelative(-4.0f);
                        path16.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path16.close();
                        path16.moveTo(18.0f, 16.0f);
                        path16.verticalLineToRelative(-5.0f);
                        path16.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                        path16.lineTo(13.5f, 4.0f);
                        path16.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                        path16.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                        path16.verticalLineToRelative(0.68f);
                        path16.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                        path16.verticalLineToRelative(5.0f);
                        path16.lineToRelative(-2.0f, 2.0f);
                        path16.verticalLineToRelative(1.0f);
                        path16.horizontalLineToRelative(16.0f);
                        path16.verticalLineToRelative(-1.0f);
                        path16.lineToRelative(-2.0f, -2.0f);
                        path16.close();
                        // The path's nodes are added with the solid fill, and build produces the
                        // icon that is cached below.
                        VectorIconBuilder.addPath(builder16, path16.nodes, fill16);
                        notificationsIcon = builder16.build();
                        Arrangement.cachedState = ((VectorIcon) notificationsIcon);
                    }
                    DividerHelper.draw(((VectorIcon) notificationsIcon), null, SizeModifiers.size(Modifier2.instance, 14.0f), 0, composer16, 432, 8);
                    ComposeUtils.spacer(SpacerHolder.instance, 4.0f, composer16, 6);
                    DebugButton.render(StringResources.get(2131886648, composer16), null, 0L, 0L, 0L, null, null, 0L, 2, false, 1, 0, ((MaterialTheme) composer16.consume(ThemeLocals.typography)).labelStyle, composer16, 0, 24960, 110590);
                    composer16.endNode(true);
                } else {
                    composer16.skipGroup();
                }
                return Unit.INSTANCE;
            // Builds four sample entries: the first is a copy of a sample item, the second is used
            // as is, and the third and fourth are re-dated to one and two days after now. All four
            // are shown under the heading Coming Soon.
            case 17:
                Composer composer17 = (Composer) param1;
                int intValue17 = (int) param2;
                if (composer17.shouldRender(intValue17 & 1, (intValue17 & 3) != 2)) {
                    ItemEntry[] entries = new ItemEntry[4];
                    entries[0] = ItemEntry.copy(AlignmentConstants.sampleItem(), null, false, 47);
                    entries[1] = AlignmentConstants.sampleItem();
                    ItemEntry third = AlignmentConstants.sampleItem();
                    ChronoUnit days = ChronoUnit.DAYS;
                    // Instant.now() is read separately for the third and fourth entries, so their
                    // dates can differ by slightly more than one day.
                    Instant tomorrow = Instant.now().plus(1L, days);
                    entries[2] = ItemEntry.copy(third, tomorrow, false, 55);
                    ItemEntry fourth = AlignmentConstants.sampleItem();
                    Instant dayAfter = Instant.now().plus(2L, days);
                    entries[3] = ItemEntry.copy(fourth, dayAfter, false, 55);
                    SharedHelpers.GroupedByDateList("Coming Soon", IterableUtils.listOf(entries), null, null, KeyConstants.defaultValue, composer17, 24582, 12);
                } else {
                    composer17.skipGroup();
                }
                return Unit.INSTANCE;
            // Unlike kinds 0 to 17, no change flags are read here: the placeholder is shown on
            // every call, and param2 is not read.
            case 18:
                Composer composer18 = (Composer) param1;
                PlaceholderView.show(ComposeHelpers.fromInt(1), composer18);
                return Unit.INSTANCE;
            // Kinds 19 to 22 are state reducers: each returns a new UpcomingStateBase copied from
            // param1 with values taken from param2.
            case 19:
                UpcomingStateBase upcomingStateBase19 = (UpcomingStateBase) param1;
                LibraryItem libraryItem19 = (LibraryItem) param2;
                // Takes both the livestream value and the menu count from the item.
                return UpcomingStateBase.copy(upcomingStateBase19, false, libraryItem19.livestream, libraryItem19.menuCount, null, null, null, null, false, 4083);
            case 20:
                UpcomingStateBase upcomingStateBase20 = (UpcomingStateBase) param1;
                QualityOption qualityOption20 = (QualityOption) param2;
                // The quality option's value goes into the same argument slot that kind 19 fills
                // with menuCount.
                return UpcomingStateBase.copy(upcomingStateBase20, false, null, qualityOption20.value, null, null, null, null, false, 4087);
            case 21:
                UpcomingStateBase upcomingStateBase21 = (UpcomingStateBase) param1;
                VideoMeta videoMeta21 = (VideoMeta) param2;
                // Only the video metadata is passed, in the fourth argument slot.
                return UpcomingStateBase.copy(upcomingStateBase21, false, null, null, videoMeta21, null, null, null, false, 3967);
            case 22:
                UpcomingStateBase upcomingStateBase22 = (UpcomingStateBase) param1;
                ExtraMeta extraMeta22 = (ExtraMeta) param2;
                // Only the extra metadata is passed, in the fifth argument slot.
                return UpcomingStateBase.copy(upcomingStateBase22, false, null, null, null, extraMeta22, null, null, false, 3839);
            // Step used when adding contexts: each element first removes any element with the same
            // key from the accumulated context, so the newer element wins. If nothing else is
            // left, the element alone is the result.
            case 23:
                CoroutineContext coroutineContext = (CoroutineContext) param1;
                CoroutineContext.Element element = (CoroutineContext.Element) param2;
                CoroutineContext result = element;
                CoroutineContext left = coroutineContext.minusKey(element.getKey());
                kotlin.coroutines.EmptyCoroutineContext emptyCoroutineContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                if (left != emptyCoroutineContext) {
                    // Keep the interceptor outermost in the combined context
                    kotlin.coroutines.ContinuationInterceptor.Key interceptorKey = kotlin.coroutines.ContinuationInterceptor.Key;
                    kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) left.get(interceptorKey);
                    if (interceptor == null) {
                        result = new kotlin.coroutines.CombinedContext(left, element);
                    } else {
                        CoroutineContext rest = left.minusKey(interceptorKey);
                        if (rest == emptyCoroutineContext) {
                            // With only the interceptor left, the result pairs the element with
                            // the interceptor after it.
                            result = new kotlin.coroutines.CombinedContext(result, interceptor);
                        } else {
                            result = new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(rest, element), interceptor);
                        }
                    }
                }
                return result;
            // Fold predicate: once the accumulator is true it stays true, so folding from false
            // reports whether any element is a ChildCoroutineContext. For example, elements X,
            // child, Y give false, true, true.
            case 24:
                boolean isChild = (boolean) param1;
                CoroutineContext.Element right = (CoroutineContext.Element) param2;
                boolean matches = !isChild && !(right instanceof ChildCoroutineContext) ? false : true;
                return matches;

            // Rebuilding fold: each element is added to the accumulator, and a
            // ChildCoroutineContext is first replaced by its copyForChild result.
            case 25:
                CoroutineContext mergedContext = (CoroutineContext) param1;
                CoroutineContext.Element next = (CoroutineContext.Element) param2;
                return next instanceof ChildCoroutineContext ? mergedContext.plus(((ChildCoroutineContext) next).copyForChild()) : mergedContext.plus(next);
            // A null cause is replaced by a CancellationException, so the acknowledgement is
            // always failed with a non-null throwable.
            case 26:
                DataStoreUpdate dataStoreUpdate = (DataStoreUpdate) param1;
                Throwable cause = (Throwable) param2;
                if (cause == null) {
                    cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                dataStoreUpdate.ack.fail(cause);
                return Unit.INSTANCE;

            // Flattens the node into five values in fixed order: value, state value, range start,
            // range end and steps. The list can then be stored and read back by index.
            case 27:
                SaveScope scope27 = (SaveScope) param1;
                Object[] values27 = new Object[5];
                ProgressNode progressNode = (ProgressNode) param2;
                values27[0] = progressNode.value();
                values27[1] = ((TrackState) progressNode.state.getValue()).value;
                kotlin.ranges.ClosedFloatingPointRange range27 = progressNode.range;
                values27[2] = range27.getStart();
                values27[3] = range27.getEndInclusive();
                values27[4] = progressNode.steps();
                return IterableUtils.listOf(values27);

            // Saves page, offset and page count; the offset is clamped to between -0.5 and 0.5, so
            // 0.8 is stored as 0.5 and -0.7 as -0.5.
            case 28:
                SaveScope spec = (SaveScope) param1;
                ProgressState2 progressState = (ProgressState2) param2;
                Object[] values28 = new Object[3];
                values28[0] = progressState.page();
                values28[1] = MathUtils.clamp(progressState.pageOffset(), -0.5f, 0.5f);
                values28[2] = progressState.pageCount();
                return IterableUtils.listOf(values28);

            // Reached by kind 29 and by any other value not listed, including negatives; returns a
            // copy of the content state carrying the given promo state.
            default:
                ContentState contentState = (ContentState) param1;
                SubscriptionPromoState promoState = (SubscriptionPromoState) param2;
                return ContentState.copy(contentState, false, false, false, null, null, null, null, false, promoState, 1023);
        }
    }

    /**
     * Whatever int is passed, this constructor fixes kind at 18, the placeholder branch.
     */
    public Rule(int ignoredKind) {
        this.kind = 18;
    }
}
