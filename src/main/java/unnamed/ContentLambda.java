/*
 * Packs up to three captured values and a case number into one two-argument function, so a single
 * class can stand in for thirty different lambda bodies chosen by caseId in invoke. The
 * constructors differ only in which argument lands in which slot and whether caseId is fixed or
 * passed in, and invoke casts each slot back to the type its case expects. Most cases read p1 as a
 * Composer and p2 as boxed change flags, then re-run one composable with the captured arguments.
 * Cases 5, 6, 12, 23 and 24 build UI inline with remembered callbacks, while cases 19, 22 and 28
 * compute grid lanes, launch a sheet scroll or dispatch a scroll delta.
 */
package unnamed;
import base.BaseViewModel;
import com.briroto.video.ui.AppScreenViewModel;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavBackStackEntry;

import android.net.Uri;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 runs the default branch, so a wrong
     * id casts the slots to the wrong types instead of failing early.
     */
    public final int caseId;
    /**
     * Captured values whose types depend on caseId; the constructors do not always keep them in
     * parameter order, so check the matching case before changing an assignment.
     */
    public final Object first, second, third;

    // region Constructors
    public ContentLambda(AudioLanguage language, Function1 onChange, MutableState state) {
        this.caseId = 23;
        this.first = language;
        this.third = onChange;
        this.second = state;
    }

    /**
     * The leading int is not stored; caseId comes from the second parameter and the three values
     * keep argument order.
     */
    public ContentLambda(int unused, int caseId, Object first, Object second, Object third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the three values in argument order, with the case number taken from the last
     * parameter.
     */
    public ContentLambda(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Puts the modifier in second and the callback in third, the layout that cases 17, 27 and the
     * default branch read; the int before caseId is not stored.
     */
    public ContentLambda(Object first, Function1 onChange, Modifier3 modifier, int unused, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = onChange;
        this.second = modifier;
    }

    /**
     * Fixes caseId 4 with the list in second and the padding in first, matching the casts in case
     * 4 despite the parameter order.
     */
    public ContentLambda(List categories, PaddingValues paddingValues, Function1 navigateToCategory, int unused) {
        this.caseId = 4;
        this.second = categories;
        this.first = paddingValues;
        this.third = navigateToCategory;
    }

    /**
     * Fixes caseId 7: episodes go to second, the navigator to third and the integration callback
     * to first, as case 7 reads them.
     */
    public ContentLambda(List episodes, Function1 navigator, Function0 integrationCallback, int unused) {
        this.caseId = 7;
        this.second = episodes;
        this.third = navigator;
        this.first = integrationCallback;
    }
    // endregion

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Sentinel that rememberedValue yields for a slot never written; the remembering cases
        // compare against it so they build their callbacks only on first composition or when a key
        // changed.
        Object empty = Composer.Empty;
        switch (this.caseId) {
            case 0: {
                ActorData profile = (ActorData) this.first;
                List list = (List) this.second;
                Function1 onClick = (Function1) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The constant given to changedFlags is fixed per case (1 here, and 7, 9, 73, 385
                // or 391 in some other cases), so every re-run passes the same flags.
                int changedFlags = BitUtils.changedFlags(1);
                ActorScreens.actorProfile(profile, list, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) this.first;
                String subtitle = (String) this.second;
                Modifier3 modifier = (Modifier3) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ActorScreens.actorInfo(title, subtitle, modifier, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) this.first;
                List items = (List) this.second;
                Function1 onItemClick = (Function1) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ActorScreens.actorDetails(title, items, onItemClick, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 callback;
                ReceiverDispatcher viewModel;
                Function1 onNewVersionClick;
                Composer composer;
                callback = (Function0) this.first;
                viewModel = (ReceiverDispatcher) this.second;
                onNewVersionClick = (Function1) this.third;
                composer = (Composer) p1;
                ((Integer) p2).getClass();
                ActorScreens.actorScreen(callback, viewModel, onNewVersionClick, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                List categories = (List) this.second;
                PaddingValues paddingValues = (PaddingValues) this.first;
                Function1 onCategoryClick = (Function1) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ItemListScreen.renderItemList(categories, paddingValues, onCategoryClick, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                TimerConfig config = (TimerConfig) this.first;
                Instant instant = (Instant) this.second;
                Function0 onSkipClick = (Function0) this.third;
                Composer composer = (Composer) p1;
                int p2AsInt = (Integer) p2;
                // Bit 0 and whether bits 0–1 equal 2 decide, through shouldExecute, between
                // composing the body and skipping the group: p2 = 2 passes (0, false), p2 = 3
                // passes (1, true).
                if (composer.shouldExecute(p2AsInt & 1, (p2AsInt & 3) != 2)) {
                    // The config's targetTime wins over the captured instant; only when both are
                    // null does the else branch show the skip button instead of the countdown.
                    Instant resolvedInstant = (config.targetTime != null) ? config.targetTime : instant;
                    if (resolvedInstant != null) {
                        // Each branch opens its own replace group with a distinct key and closes
                        // it with endGroup(false), so switching between countdown and button
                        // replaces one group with the other.
                        composer.startReplaceGroup(-1225837896);
                        Object rememberedAction = composer.rememberedValue();
                        // ClickLambda(2) has no key, so it is created on the first composition and
                        // reused afterwards.
                        if (rememberedAction == empty) {
                            rememberedAction = new ClickLambda(2);
                            composer.updateRememberedValue(rememberedAction);
                        }
                        Function0 action = (Function0) rememberedAction;
                        boolean instantChanged = composer.changed(instant);
                        Object actionUpdate = composer.rememberedValue();
                        // Keyed on the captured instant, not on resolvedInstant, so a change of
                        // config.targetTime alone keeps the old InstantCallback.
                        if (instantChanged || actionUpdate == empty) {
                            actionUpdate = new InstantCallback(instant, 3);
                            composer.updateRememberedValue(actionUpdate);
                        }
                        CountdownText.render(resolvedInstant, action, (Function1) actionUpdate, null, null, UiHelpers.DEFAULT_STYLE, composer, 196656, 24);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1225143093);
                        String buttonText = StringResources.stringResource(2131886366, composer);
                        PaddingValues buttonPadding = new PaddingValues(16.0f, 8.0f, 16.0f, 8.0f);
                        Button.textButton(buttonText, onSkipClick, SizeModifiers.widthIn(Modifier2.INSTANCE, 80.0f, 0.0f, 2), false, 0, buttonPadding, composer, 196992, 24);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier3 modifier = (Modifier3) this.first;
                MutableState state = (MutableState) this.second;
                ComposableSlot content = (ComposableSlot) this.third;
                Composer composer = (Composer) p1;
                int p2AsInt = (Integer) p2;
                // Same skip test as case 5: the body runs only when shouldExecute agrees,
                // otherwise the whole group is skipped.
                if (composer.shouldExecute(p2AsInt & 1, (p2AsInt & 3) != 2)) {
                    Object rememberedModifier = composer.rememberedValue();
                    // The size callback wrapping state is created once and never re-keyed, so a
                    // different captured state object on a later run would keep feeding the first
                    // one.
                    if (rememberedModifier == empty) {
                        rememberedModifier = new StateUpdateLambda(state, 0);
                        composer.updateRememberedValue(rememberedModifier);
                    }
                    Modifier3 modifier3 = ModifierCallbacks.onSized(modifier, (Function1) rememberedModifier);
                    MeasurePolicy measurePolicy = FontResolverKt.getOrCreateResolver(AlignmentConstants.DEFAULT, true);
                    // The composer's long key hash is narrowed to int with Long.hashCode before it
                    // is stored on the node.
                    int hashKey = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals2 currentLocals = composer.currentCompositionLocalMap();
                    Modifier3 composedModifier = ModifierChain.materialize(composer, modifier3);
                    UiNode.Companion.getClass();
                    ComposeCallback setupLambda = ComposeNodeFactories.CONSTRUCTOR;
                    // startNode must come before createNode or useNode; createNode builds a fresh
                    // node while inserting, useNode reuses the node from the previous composition.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setupLambda);
                    } else {
                        composer.useNode();
                    }
                    // The node's measure policy, composition locals, key hash, update hook and
                    // modifier are written in this order before any child content is composed.
                    Asserts.set(composer, measurePolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
                    Asserts.set(composer, currentLocals, ComposeNodeFactories.SET_LOCALS);
                    Asserts.set(composer, hashKey, ComposeNodeFactories.SET_HASH);
                    Asserts.setUpdate(composer, ComposeNodeFactories.SET_UPDATE);
                    Asserts.set(composer, composedModifier, ComposeNodeFactories.SET_MODIFIER);
                    // Runs the child content between startNode and endGroup(true), so whatever it
                    // emits becomes children of this node.
                    content.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Function1 episodeClickCallback;
                Function0 integrationCallback;
                List episodes = (List) this.second;
                episodeClickCallback = (Function1) this.third;
                integrationCallback = (Function0) this.first;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                InternalUtils.optionSheet(episodes, episodeClickCallback, integrationCallback, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Uri imageUrl = (Uri) this.first;
                Function0 onErrorCallback = (Function0) this.second;
                Modifier3 modifier = (Modifier3) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                UiHelpers.renderUriImage(imageUrl, onErrorCallback, modifier, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                ComposableSlot leading = (ComposableSlot) this.first;
                Modifier3 modifier = (Modifier3) this.second;
                ComposableSlot contentLambda = (ComposableSlot) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SlotLayout.render(leading, modifier, contentLambda, composer, BitUtils.changedFlags(391));
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 onClick = (Function0) this.first;
                ButtonColors style = (ButtonColors) this.second;
                ComposableSlot content = (ComposableSlot) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SlotButton.render(onClick, style, content, composer, BitUtils.changedFlags(385));
                return Unit.INSTANCE;
            }
            case 11: {
                Modifier3 modifier = (Modifier3) this.first;
                ContentRenderer component = (ContentRenderer) this.second;
                ComposableSlot viewModelLambda = (ComposableSlot) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                LayoutBlocks.container(modifier, component, viewModelLambda, composer, BitUtils.changedFlags(385));
                return Unit.INSTANCE;
            }
            case 12: {
                DisplayMode mode = (DisplayMode) this.first;
                ScreenContent contentProvider = (ScreenContent) this.second;
                ScreenActionHandler navigator = (ScreenActionHandler) this.third;
                Composer composer = (Composer) p1;
                int p2AsInt = (Integer) p2;
                if (composer.shouldExecute(p2AsInt & 1, (p2AsInt & 3) != 2)) {
                    // Wraps the display mode in a modifier object, which is materialized just like
                    // case 6's sized modifier before being set on the node.
                    ModeModifier lambda = new ModeModifier(mode);
                    // Same node setup as case 6 except that the resolver is requested with false
                    // instead of true and the children come from LayoutBlocks.content.
                    MeasurePolicy measurePolicy = FontResolverKt.getOrCreateResolver(AlignmentConstants.DEFAULT, false);
                    long composerProviderKey = composer.compositeKeyHash;
                    int hashKey = Long.hashCode(composerProviderKey);
                    CompositionLocals2 currentLocals = composer.currentCompositionLocalMap();
                    Modifier3 composableModifier = ModifierChain.materialize(composer, lambda);
                    UiNode.Companion.getClass();
                    ComposeCallback composeCallback = ComposeNodeFactories.CONSTRUCTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeCallback);
                    } else {
                        composer.useNode();
                    }
                    Asserts.set(composer, measurePolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
                    Asserts.set(composer, currentLocals, ComposeNodeFactories.SET_LOCALS);
                    Asserts.set(composer, hashKey, ComposeNodeFactories.SET_HASH);
                    Asserts.setUpdate(composer, ComposeNodeFactories.SET_UPDATE);
                    Asserts.set(composer, composableModifier, ComposeNodeFactories.SET_MODIFIER);
                    // The flags value 64 is fixed here and not derived from p2.
                    LayoutBlocks.content(contentProvider, navigator, composer, 64);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Instant schedule = (Instant) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier3 modifier = (Modifier3) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ScheduleButton.render(schedule, onClick, modifier, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                ScreenViewModel composableBuilder = (ScreenViewModel) this.first;
                SettingsViewModel callback = (SettingsViewModel) this.second;
                Function0 action = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AdUtils.screenWithViewModel(composableBuilder, callback, action, composer, BitUtils.changedFlags(9));
                return Unit.INSTANCE;
            }
            case 15: {
                LockableItem episode = (LockableItem) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier3 modifier = (Modifier3) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PaywallComposablesKt.EpisodeItem(episode, onClick, modifier, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                FlagsState ids = (FlagsState) this.first;
                Function2 signalType = (Function2) this.second;
                Function0 signalId = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                UiComponentsKt.SplitTestsContent(ids, signalType, signalId, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                FlagEntry splitTest = (FlagEntry) this.first;
                Function1 onChange = (Function1) this.third;
                Modifier3 modifier = (Modifier3) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                UiComponentsKt.SplitTestItem(splitTest, onChange, modifier, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                NavigationAction navBackStackEntry = (NavigationAction) this.first;
                BaseViewModel navigationCallback = (BaseViewModel) this.second;
                Function0 completionCallback = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ViewModelContents.render(navBackStackEntry, navigationCallback, completionCallback, composer, BitUtils.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 19: {
                PaddingValues padding = (PaddingValues) this.first;
                FixedColumns cells = (FixedColumns) this.second;
                Arrangement spacing = (Arrangement) this.third;
                // Unlike the composable cases, p1 is a Density and p2 packed constraints, and the
                // result is a GridSlots value instead of Unit.
                Density density = (Density) p1;
                PackedConstraints constraints = (PackedConstraints) p2;
                // Lanes are sized by dividing the maximum width, so an unbounded width is rejected
                // through Requirements.fail before any arithmetic.
                if (PackedConstraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    Requirements.fail("LazyVerticalStaggeredGrid's width should be bound by parent.");
                }
                // Padding is resolved with left-to-right direction regardless of the real layout
                // direction, and arrange is called the same way below.
                LayoutDirection direction = LayoutDirection.Ltr;
                float startPadding = DirectBootUtils.startPadding(padding, direction);
                float horizontalPadding = DirectBootUtils.endPadding(padding, direction) + startPadding;
                // Example: maxWidth 1000 px and 16 dp padding on each side at density 2 give 64
                // px, so 936 px remain; with an 8 dp gap (16 px) and 3 lanes, usable width is 936
                // − 2·16 = 904.
                int availableWidth = PackedConstraints.maxWidth(constraints.value) - density.roundToPx(horizontalPadding);
                int gap = density.roundToPx(spacing.getSpacing());
                int laneCount = cells.count;
                int usableWidth = availableWidth - (laneCount - 1) * gap;
                // Continuing the example, 904 / 3 = 301 with remainder 1, giving lane sizes 302,
                // 301, 301; a lane count of zero would make this division throw
                // ArithmeticException.
                int laneWidth = usableWidth / laneCount;
                int remainder = usableWidth % laneCount;
                // Equal lanes; the first ones each take one pixel of the remainder
                int[] sizes = new int[laneCount];
                for (int lane = 0; lane < laneCount; lane++) {
                    // A negative quotient, when gaps and padding exceed the width, clamps every
                    // lane to 0 instead of giving negative sizes.
                    sizes[lane] = laneWidth < 0 ? 0 : (lane < remainder ? 1 : 0) + laneWidth;
                }
                int[] positions = new int[laneCount];
                // arrange receives the full availableWidth, not usableWidth, and writes each
                // lane's start offset into positions by the spacing's own rule.
                spacing.arrange(density, availableWidth, sizes, LayoutDirection.Ltr, positions);
                return new GridSlots(positions, sizes);
            }
            case 20: {
                AppScreenViewModel username = (AppScreenViewModel) this.first;
                SettingsViewModel2 onNavigateBack = (SettingsViewModel2) this.second;
                ListCallbacks function = (ListCallbacks) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                MainScreenHost.render(username, onNavigateBack, function, composer, BitUtils.changedFlags(73));
                return Unit.INSTANCE;
            }
            case 21: {
                NavBackStackEntry navigator = (NavBackStackEntry) this.first;
                ProviderLambda viewModel = (ProviderLambda) this.second;
                ComposableSlot content = (ComposableSlot) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                EntryContent.render(navigator, viewModel, content, composer, BitUtils.changedFlags(385));
                return Unit.INSTANCE;
            }
            case 22: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SheetController sheetState = (SheetController) this.second;
                NavBackStackEntry navigator = (NavBackStackEntry) this.third;
                // Here p1 and p2 are Floats; only p1, the offset, is used, and p2 is cast just to
                // check its type.
                float offset = (Float) p1;
                ((Float) p2).getClass();
                // The scroll runs as a coroutine in the captured scope, so invoke returns before
                // the sheet has moved.
                CoroutineBuilders.launch(coroutineScope, null, null, new SheetScrollTask(offset, sheetState, navigator, null), 3);
                return Unit.INSTANCE;
            }
            case 23: {
                AudioLanguage language = (AudioLanguage) this.first;
                Function1 onLanguageChange = (Function1) this.third;
                MutableState player = (MutableState) this.second;
                Composer composer = (Composer) p1;
                int p2AsInt = (Integer) p2;
                if (composer.shouldExecute(p2AsInt & 1, (p2AsInt & 3) != 2)) {
                    // Every AudioLanguage entry is offered, with the captured language as the
                    // current choice.
                    EnumEntries options = AudioLanguage.getEntries();
                    boolean langChanged = composer.changed(onLanguageChange);
                    Object callback = composer.rememberedValue();
                    // The selection callback is rebuilt when onLanguageChange changes; a new
                    // player state alone keeps the old callback.
                    if (langChanged || callback == empty) {
                        callback = new LanguageSelectCallback(0, player, onLanguageChange);
                        composer.updateRememberedValue(callback);
                    }
                    PlayerOptionSelectors.renderPrimary(options, language, (Function1) callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                PlaybackProgress component = (PlaybackProgress) this.first;
                PlaybackState fraction = (PlaybackState) this.second;
                MutableState scope = (MutableState) this.third;
                Composer composer = (Composer) p1;
                int p2AsInt = (Integer) p2;
                if (composer.shouldExecute(p2AsInt & 1, (p2AsInt & 3) != 2)) {
                    // Both remembered callbacks are keyed on the PlaybackState, so each is rebuilt
                    // when that object changes and reused otherwise; scope is captured only when
                    // the first one is created.
                    boolean fractionChanged = composer.changed(fraction);
                    Object cb = composer.rememberedValue();
                    if (fractionChanged || cb == empty) {
                        cb = new ClickHandler(23, fraction, scope);
                        composer.updateRememberedValue(cb);
                    }
                    Function1 onSeekStopCallback = (Function1) cb;
                    boolean progressChanged = composer.changed(fraction);
                    Object playback = composer.rememberedValue();
                    if (progressChanged || playback == empty) {
                        playback = new DispatchFunction0(fraction, 29);
                        composer.updateRememberedValue(playback);
                    }
                    SeekBars.seekBar(component, onSeekStopCallback, (Function0) playback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Instant timestamp = (Instant) this.first;
                Function0 tapFeedback = (Function0) this.second;
                Function0 swipeFeedback = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                TimedHint.render(timestamp, tapFeedback, swipeFeedback, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                Modifier3 modifier = (Modifier3) this.first;
                Function0 onClick = (Function0) this.second;
                Function0 icon = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                IconActions.render(modifier, onClick, icon, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                SelectionModel selection = (SelectionModel) this.first;
                Function1 onSelect = (Function1) this.third;
                Modifier3 modifier = (Modifier3) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SelectionList.render(selection, onSelect, modifier, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                Ref.FloatRef targetValue = (Ref.FloatRef) this.first;
                ScrollingLogic state = (ScrollingLogic) this.second;
                ScrollScopeHolder config = (ScrollScopeHolder) this.third;
                float factor = (Float) p1;
                ((Float) p2).getClass();
                // The delta still to scroll is factor minus what was applied so far, reversed when
                // needed and converted to an offset for dispatchScroll.
                long scrollAmount = state.toOffset(state.reverseIfNeeded(factor - targetValue.element));
                ScrollingLogic logic = config.logic;
                float newPixels = state.reverseIfNeeded(state.toFloat(logic.dispatchScroll(logic.scope, scrollAmount, 1)));
                // Adding the amount dispatchScroll reports lets the next call request only what is
                // left: targetValue 10 and factor 25 request 15; if 5 comes back, targetValue
                // becomes 15 and a next call with 25 requests 10.
                targetValue.element += newPixels;
                return Unit.INSTANCE;
            }
            default: {
                // Any caseId without its own branch ends here, reading a TrackSelection from
                // first, the modifier from second and the callback from third.
                TrackSelection selection = (TrackSelection) this.first;
                Function1 onSelect = (Function1) this.third;
                Modifier3 modifier = (Modifier3) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PlayerTrackSelector.renderSecondary(selection, onSelect, modifier, composer, BitUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
