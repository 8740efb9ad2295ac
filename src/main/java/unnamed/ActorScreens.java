/*
 * Builds the actor detail screen as composable UI. actorScreen gets an ActorViewModel through a
 * Hilt factory. actorStateContent turns the view model's state flow into an ActorState plus a
 * remembered dispatch callback. actorContent wraps the body in a scaffold whose top bar shares one
 * scroll behavior with the content, and actorProfile stacks the photo header from actorDetails,
 * the name and description from actorInfo, and an optional movie section. Each function records
 * which parameters changed in a $dirty bit set, skips its body when none did, and registers a
 * restart block built from the same arguments.
 */
package unnamed;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.res.Resources;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ActorScreens {

    /**
     * Passes 507 to maxSize after filling the full width; actorDetails uses this modifier for the
     * photo box and, with a test tag, for the image inside it.
     */
    public static final Modifier3 defaultPhotoSize = SizeModifiers.maxSize(SizeModifiers.fillMaxWidth(Modifier2.INSTANCE, 1.0F), 507.0F);

    /**
     * Draws the top app bar with a transparent first colour, the theme background as the second
     * colour, a title from ActorScreenSingletons and a navigation slot that wraps onBackClick;
     * scaffoldMargin is the scroll behavior that actorContent creates.
     */
    public static final void screenHeader(final TopBarScrollBehavior scaffoldMargin, final Function1 onBackClick, Composer composer, int $changed) {
        composer.startRestartGroup(806758139);

        int $dirty = $changed;
        // Each parameter owns a three-bit slot in $dirty: 4 marks the first one as changed and 2
        // as unchanged, and 32/16 do the same for the second; both unchanged gives 2|16 = 18.
        $dirty |= composer.changed(scaffoldMargin) ? 4 : 2;
        $dirty |= composer.changedInstance(onBackClick) ? 32 : 16;

        // The second argument is false only when the bits under mask 0x13 equal 18, that is, both
        // parameters reported unchanged and bit 0 is clear; in every other case the bar is
        // rebuilt.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            float barHeight = TopBarDefaults.defaultHeight;
            TopBarColors barColors = TopBarDefaults.colors(
                    Color.TRANSPARENT,
                    ((Dimens2) composer.consume(ThemeLocals.LOCAL_COLORS)).background,
                    0L,
                    0L,
                    0L, composer, 60);

            // Shifting $dirty left by 21 and masking with 0x1c00000 moves scaffoldMargin's slot
            // from bits 1–3 to bits 22–24, the slot of the eighth argument, which is where
            // scaffoldMargin sits in this call.
            AppBars.topAppBar(ActorScreenSingletons.titleContent, null,
                    FlowUtils.composableLambda(1309201601, new ComposeLambdaWrapper(onBackClick, 0), composer), null,
                    56.0F, null, barColors, scaffoldMargin, composer, $dirty << 21 & 0x1c00000 | 0x186, 42);
        } else {
            composer.skipToGroupEnd();
        }

        // A null scope means nothing can be restarted; otherwise the block keeps the same
        // arguments and the original $changed so this function can be run again on its own.
        RecomposeScope tmp = composer.endRestartGroup();
        if (tmp != null) {
            tmp.updateBlock = new ContentLambda2(scaffoldMargin, onBackClick, $changed, 1);
        }
    }

    /**
     * Lays out a column with the actor name as a headline (test tag actor_name), a 16-unit gap,
     * and then the role text as an expandable body paragraph; its expand label comes from a string
     * resource and is tinted with the theme's primary colour.
     */
    public static final void actorInfo(final String actorName, final String role, Modifier3 modifier, Composer composer, int $changed) {
        composer.startRestartGroup(623605045);
        int $dirty = $changed;
        $dirty |= composer.changed(actorName) ? 4 : 2;
        $dirty |= composer.changed(role) ? 32 : 16;
        $dirty |= composer.changed(modifier) ? 256 : 128;

        // Mask 0x93 covers bit 0 and the low bit of each of the three slots; 146 = 2|16|128 means
        // all three parameters are unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            LayoutPolicy alignment = ColumnPolicies.columnMeasurePolicy(AdUtils.columnArrangement, AlignmentConstants.start, composer, 0);
            int tmp_ = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals2 Locals2 = composer.currentCompositionLocalMap();
            Modifier3 composed = ModifierChain.materialize(composer, modifier);
            ComposeCallback const_ = ComposeNodeFactories.nodeConstructor;
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused, and the setters below update it either way.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(const_);
            } else {
                composer.useNode();
            }

            // The setters run in this fixed order: measure policy, composition locals, composite
            // key hash, node init, then the materialized modifier; actorDetails repeats the same
            // order for each node it opens.
            Asserts.set(composer, alignment, ComposeNodeFactories.setMeasurePolicy);
            Asserts.set(composer, Locals2, ComposeNodeFactories.setLocals);
            Asserts.set(composer, tmp_, ComposeNodeFactories.setKeyHash);
            Asserts.initialize(composer, ComposeNodeFactories.initNode);
            Asserts.set(composer, composed, ComposeNodeFactories.setModifier);

            CompositionLocal typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle nameStyle = ((MaterialTheme) composer.consume(typography)).headline;
            Modifier3 contentSecondaryTestTag = Modifier2.INSTANCE;
            // $dirty & 0xe forwards only actorName's change bits, because actorName is also this
            // call's first argument.
            Text.plainText(
                    actorName,
                    BitUtils.testTag(contentSecondaryTestTag, "actor_name"),
                    0L,
                    null,
                    0,
                    0,
                    0,
                    nameStyle,
                    composer,
                    $dirty & 0xe | 0x30,
                    124
            );

            Spacers.verticalSpace(ModifierFactory.INSTANCE, 16.0F, composer, 6);

            TextStyle bodyStyle = ((MaterialTheme) composer.consume(typography)).body;
            String moreLabel = BlockingUtils.stringResource(2131886521, composer);
            SpanLook linkStyle = new SpanLook(((Dimens2) composer.consume(ThemeLocals.LOCAL_COLORS)).primary, 0L,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);

            // role is the text that gets expanded; $dirty << 12 & 0x70000 carries role's change
            // bits into the flags of this call.
            Text.expandableText(
                    BitUtils.testTag(contentSecondaryTestTag, "actor_description"),
                    null,
                    moreLabel,
                    bodyStyle,
                    role,
                    0,
                    linkStyle,
                    0L, composer, $dirty << 12 & 0x70000 | 6);

            // Closes the column node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope block = composer.endRestartGroup();
        if (block != null) {
            block.updateBlock = new ContentLambda($changed, 1, actorName, role, modifier);
        }
    }

    /**
     * Draws the photo header: a box holding the first list entry as a cropped image, top and
     * bottom scrims, and a bottom-left row with an icon and a count label; a horizontal pager
     * follows when there are two or more entries. actorProfile passes the actor's photo URL as
     * actorName and the photo list as movies.
     */
    public static final void actorDetails(final String actorName, final List movies, final Function1 onMovieClick, Composer composer, int $changed) {
        composer.startRestartGroup(-2129622442);
        String fallbackPhoto = actorName;

        int $dirty = $changed;
        $dirty |= composer.changed(actorName) ? 4 : 2;
        $dirty |= composer.changed(movies) ? 32 : 16;
        $dirty |= composer.changedInstance(onMovieClick) ? 256 : 128;
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {

            LayoutPolicy alignment = ColumnPolicies.columnMeasurePolicy(AdUtils.columnArrangement, AlignmentConstants.start, composer, 0);
            int tmp_ = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals2 Locals2 = composer.currentCompositionLocalMap();

            Modifier3 base = Modifier2.INSTANCE;
            Modifier3 composed = ModifierChain.materialize(composer, base);
            ComposeCallback const_ = ComposeNodeFactories.nodeConstructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(const_);
            } else {
                composer.useNode();
            }

            ComposeSetter setTmp_ = ComposeNodeFactories.setMeasurePolicy;
            Asserts.set(composer, alignment, setTmp_);

            ComposeSetter set2 = ComposeNodeFactories.setLocals;
            Asserts.set(composer, Locals2, set2);

            ComposeSetter set = ComposeNodeFactories.setKeyHash;
            Asserts.set(composer, tmp_, set);

            ComposeApplier apply = ComposeNodeFactories.initNode;
            Asserts.initialize(composer, apply);

            ComposeSetter set1 = ComposeNodeFactories.setModifier;
            Asserts.set(composer, composed, set1);

            // first list entry is shown, otherwise the single fallback value
            String name;
            // firstOrNull gives null for an empty list, so a null list, an empty list and a null
            // first element all fall back to actorName.
            if (movies == null || (name = (String) CollectionsKt.firstOrNull(movies)) == null) {
                name = fallbackPhoto;
            }

            // Opens the box node that holds the image and both scrims, reusing the column's node
            // constructor and setters.
            MeasurePolicy measure = FontResolverKt.getOrCreateResolver(AlignmentConstants.boxTopStart, false);
            int modifiere = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals2 Locals2_ = composer.currentCompositionLocalMap();

            Modifier3 composed1 = ModifierChain.materialize(composer, defaultPhotoSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(const_);
            } else {
                composer.useNode();
            }

            Asserts.set(composer, measure, setTmp_);

            Asserts.set(composer, Locals2_, set2);

            ProtoUtil.applyKeyHash(modifiere, composer, set, composer, apply);
            Asserts.set(composer, composed1, set1);

            // The same drawable resource serves as placeholder, error image and fallback image.
            Painter2 placeholderPainter = PainterResources.painterResource(2131231061, 0, composer);
            Painter2 errorPainter = PainterResources.painterResource(2131231061, 0, composer);
            Painter2 fallbackPainter = PainterResources.painterResource(2131231061, 0, composer);

            Modifier3 composed2 = BitUtils.testTag(defaultPhotoSize, "actor_photo");

            // True when onMovieClick's slot reads 256 (changed), which forces a new click
            // dispatcher; otherwise the remembered one is reused, and a first composition builds
            // one because the slot is still EMPTY.
            boolean invalid = (0x380 & $dirty) == 256;
            Object remembered = composer.rememberedValue();

            if (invalid || remembered == CompositionLocals.EMPTY) {
                remembered = new ClickDispatcher(onMovieClick, 11);
                composer.updateRememberedValue(remembered);
            }
            // The clickable wraps the tagged photo modifier, so a tap on the image reaches
            // onMovieClick through the remembered dispatcher.
            AdUtils.asyncImageWithPainters(name,
                    ComposeHelpers.clickable(composed2, (Function0) remembered, composer),
                    placeholderPainter,
                    errorPainter,
                    fallbackPainter,
                    ContentScales.CROP,
                    composer, 299056, 6, 31680);
            Alignment start = AlignmentConstants.top;
            BoxScope scope = BoxScope.INSTANCE;
            Modifier3 cardColor = scope.align(base, start);
            Color[] array = new Color[2];
            Color[] gradientColors = new Color[2];
            CompositionLocal colorsKey = ThemeLocals.LOCAL_COLORS;

            // The top scrim runs from the opaque background colour to the same colour at alpha 0,
            // is padded by the status-bar insets and gets a minimum height of 56 through heightIn.
            long topColor = ((Dimens2) composer.consume(colorsKey)).background;
            gradientColors[0] = new Color(topColor);
            long fadedTop = Color.withAlpha(((Dimens2) composer.consume(colorsKey)).background, 0.0F);
            gradientColors[1] = new Color(fadedTop);

            Modifier3 composed4 = SizeModifiers.fillMaxWidth(
                    Backgrounds.background(cardColor, Gradients.vertical(IterableUtils.listOf(gradientColors))), 1.0F);

            WeakHashMap sides = InsetsAccess.VIEW_MAP;

            Modifier3 composed5 = SizeModifiers.heightIn(
                    InsetModifiers.windowInsetsPadding(composed4, InsetsAccess.current(composer).statusBars),
                    56.0F, 0.0F, 2);

            FontResolverKt.setupLayoutNode(composed5, composer, 0);
            Modifier3 gradientColors1 = scope.align(base, AlignmentConstants.bottom);

            // The bottom scrim reverses the gradient, from transparent to opaque background, and
            // maxSize caps it at 180.
            long l = Color.withAlpha(((Dimens2) composer.consume(colorsKey)).background, 0.0F);
            array[0] = new Color(l);

            long gradientColors2 = ((Dimens2) composer.consume(colorsKey)).background;
            array[1] = new Color(gradientColors2);
            Modifier3 value = SizeModifiers.maxSize(SizeModifiers.fillMaxWidth(
                    Backgrounds.background(gradientColors1, Gradients.vertical(IterableUtils.listOf(array))), 1.0F), 180.0F);

            FontResolverKt.setupLayoutNode(value, composer, 0);

            // A row with 8-unit spacing, padded 16 on all sides and aligned to the bottom start of
            // the box.
            Arrangement gradientBorderStroke = new Arrangement(8.0F, true, new SpacingAlign(8));
            Modifier3 composed6 = DirectBootUtils.paddingAll(scope.align(base, AlignmentConstants.bottomStart), 16.0F);

            LayoutPolicy rowPolicy = PainterFactory.rowMeasurePolicy(gradientBorderStroke, AlignmentConstants.centerVertically, composer, 0);

            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals2 rowLocals = composer.currentCompositionLocalMap();

            Modifier3 rowModifier = ModifierChain.materialize(composer, composed6);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(const_);
            } else {
                composer.useNode();
            }

            Asserts.set(composer, rowPolicy, setTmp_);

            Asserts.set(composer, rowLocals, set2);

            ProtoUtil.applyKeyHash(rowKeyHash, composer, set, composer, apply);
            Asserts.set(composer, rowModifier, set1);

            DividerHelper.draw(ModifierChain.countIcon(), null, null, 0L, composer, 48, 12);
            // The count is the list size, or 1 for a null or empty list, which matches the single
            // fallback image; for example, 3 photos give "3 " followed by the plural resource
            // chosen for 3.
            int size;
            if (movies != null && !movies.isEmpty()) {
                size = movies.size();
            } else {
                size = 1;
            }
            String disclaimerText = size + " " + ((Resources) composer.consume(AndroidLocals.RESOURCES)).getQuantityString(2131755010, size);

            Text.plainText(
                    disclaimerText,
                    null,
                    0L, null,
                    0, 0, 0,
                    null,
                    composer,
                    0,
                    254
            );

            // These two calls close the row and then the box, in that order.
            composer.end(true);
            composer.end(true);

            // Each branch opens its own replace group with a different key, so switching between
            // pager and no pager replaces the group's content instead of reusing its slots.
            if (movies == null || movies.isEmpty() || movies.size() <= 1) {
                composer.startReplaceGroup(-92051658);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-93047254);
                Modifier3 v5 = DirectBootUtils.paddingEachOpt(
                        DirectBootUtils.paddingSymmetricOpt(base, 12.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                // The pager gets one page per entry, and MoviePageLambda receives the list and
                // onMovieClick to build each page.
                ComposeHelpers.horizontalPager(5, movies.size(), v5,
                        FlowUtils.composableLambda(-446482023, new MoviePageLambda(movies, onMovieClick, 0), composer),
                        composer, 3078);

                composer.end(false);
            }

            // Closes the outer column.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope block = composer.endRestartGroup();
        if (block != null) {
            block.updateBlock = new ContentLambda($changed, 2, actorName, movies, onMovieClick);
        }
    }

    /**
     * Registers a lifecycle effect and a back handler that both dispatch through onMovieClick,
     * then shows a scaffold whose body is ActorBodyLambda, followed by screenHeader.
     */
    public static final void actorContent(final ActorState state, final Function1 onMovieClick, Composer composer, int $changed) {
        composer.startRestartGroup(378719841);

        int $dirty = $changed;
        $dirty |= composer.changed(state) ? 4 : 2;
        $dirty |= composer.changedInstance(onMovieClick) ? 32 : 16;
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            // Only onMovieClick's slot is kept; a value of 32 there means the callback changed,
            // and both remembered dispatchers below are then rebuilt.
            int callbackDirty = $dirty & 0x70;

            Object changed = composer.rememberedValue();
            Object empty = CompositionLocals.EMPTY;

            if (callbackDirty == 32 || changed == empty) {
                changed = new ClickDispatcher(onMovieClick, 12);
                composer.updateRememberedValue(changed);
            }

            ComposeHelpers.lifecycleEffect(0, 2, composer, (Function0) changed, null);

            // This second rememberedValue call reads the next slot, so the two remember blocks
            // must stay in this order.
            changed = composer.rememberedValue();
            if (callbackDirty == 32 || changed == empty) {
                changed = new ClickDispatcher(onMovieClick, 13);
                composer.updateRememberedValue(changed);
            }

            BitUtils.backHandler(false, (Function0) changed, composer, 0, 1);

            // One scroll behavior feeds both the nested-scroll modifier on the scaffold and
            // screenHeader, which ties content scrolling to the bar.
            TopBarScrollBehavior annotate = TopBarDefaults.scrollBehavior(composer);
            Modifier3 modifier = NestedScrolls.nestedScroll(Modifier2.INSTANCE, annotate.nestedScrollConnection, null);
            WeakHashMap layerPaint = InsetsAccess.VIEW_MAP;

            InsetsSpec navigationBars = InsetsAccess.current(composer).navigationBars;
            InsetsSpec statusBars = InsetsAccess.current(composer).statusBars;

            // Built from the navigation-bar and status-bar insets and passed to the scaffold as
            // its insets argument.
            ClampedDifference status = new ClampedDifference(navigationBars, statusBars);

            AdUtils.appScaffold(modifier,
                    null,
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    status,
                    FlowUtils.composableLambda(1879348528, new ActorBodyLambda(state, onMovieClick, 0), composer),
                    composer,
                    805306368,
                    254);

            // callbackDirty holds onMovieClick's bits in the second slot, which is onBackClick's
            // slot in screenHeader.
            screenHeader(annotate, onMovieClick, composer, callbackDirty);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda2(state, onMovieClick, $changed, 0);
        }
    }

    /**
     * Collects the view model's state flow as composable state and gives its current ActorState to
     * actorContent. The callback it passes combines paddingValues, oneTimePurchases, the view
     * model, the state holder and onMovieClick.
     */
    public static final void actorStateContent(final ActorViewModel actor, final Function0 paddingValues, final Function1 oneTimePurchases, final Function1 onMovieClick, Composer composer, int $changed) {
        int $dirty;
        composer.startRestartGroup(-1011811115);
        $dirty = $changed;
        // A slot the caller already filled (non-zero $changed & 6) is used as given; otherwise
        // actor is compared here, by instance when bit 8 is set, as actorScreen passes it, and by
        // equality otherwise.
        if ((($changed & 6) == 0)) {
            $dirty |= ((($changed & 8) == 0) ? composer.changed(actor) : composer.changedInstance(actor)) ? 4 : 2;
        }
        if ((($changed & 0x30) == 0)) {
            $dirty |= composer.changedInstance(paddingValues) ? 32 : 16;
        }
        if ((($changed & 0x180) == 0)) {
            $dirty |= composer.changedInstance(oneTimePurchases) ? 256 : 128;
        }
        if ((($changed & 0xc00) == 0)) {
            $dirty |= composer.changedInstance(onMovieClick) ? 2048 : 1024;
        }
        // 1170 = 2|16|128|1024, meaning all four parameters are unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            androidx.compose.runtime.State state = SharedUtils.rememberStateFlow((kotlinx.coroutines.flow.StateFlow) actor.store.getState(), composer);
            ActorState value = (ActorState) state.getValue();

            boolean callbacksChanged = (0x70 & $dirty) == 32 | (0x380 & $dirty) == 256;
            // The non-short-circuit | makes every check run on every pass, so
            // composer.changed(state) is called the same number of times in each composition; any
            // change recreates the DispatchLambda.
            boolean invalid = ((0xe & $dirty) == 4 || (8 & $dirty) != 0 && composer.changedInstance(actor))
                    | callbacksChanged
                    | composer.changed(state)
                    | ((0x1c00 & $dirty) == 2048);

            Object data = composer.rememberedValue();
            if (invalid || data == CompositionLocals.EMPTY) {
                DispatchLambda rememberedValue = new DispatchLambda(
                        paddingValues,
                        oneTimePurchases,
                        actor,
                        state,
                        onMovieClick, 0);

                composer.updateRememberedValue(rememberedValue);
                data = rememberedValue;
            }

            // Passing 0 as $changed makes actorContent compare its own parameters.
            actorContent(value, (Function1) data, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope block = composer.endRestartGroup();
        if (block != null) {
            block.updateBlock = new ActorScreenRestart(actor, paddingValues, oneTimePurchases, onMovieClick, $changed, 0);
        }
    }

    /**
     * Gets the ActorViewModel from the current ViewModelStoreOwner through a Hilt factory and
     * passes it, with the three callbacks, to actorStateContent.
     */
    public static final void actorScreen(final Function0 paddingValues, final Function1 oneTimePurchases, final Function1 onMovieClick, Composer composer, int $changed) {
        int $dirty;
        composer.startRestartGroup(-979887486);

        $dirty = $changed;
        $dirty |= composer.changedInstance(paddingValues) ? 4 : 2;
        $dirty |= composer.changedInstance(oneTimePurchases) ? 32 : 16;
        $dirty |= composer.changedInstance(onMovieClick) ? 256 : 128;

        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent();
            // Without an owner there is no store to hold the view model, so the function reports
            // an illegal state and returns.
            if (current == null) {
                Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current);
            // Owners that don't offer default creation extras get empty extras.
            CreationExtras defaultArgs = current instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // With a null key, the owner's store hands back the existing instance for this class,
            // so recomposition keeps the same view model.
            ActorViewModel actor = (ActorViewModel) ViewModelKt.viewModel(ClassRefFactory.classRef(ActorViewModel.class), current, null, factory, defaultArgs);
            // Shifting by 3 moves each callback's slot one position right, because actor becomes
            // the first argument; for example, a changed paddingValues gives 4 << 3 = 32, its slot
            // in actorStateContent. The added 8 makes actorStateContent compare actor by instance.
            int $dirtyt = $dirty << 3;
            actorStateContent(actor, paddingValues, oneTimePurchases, onMovieClick, composer, $dirtyt & 0x1c00 | ($dirtyt & 0x70 | 8 | $dirtyt & 0x380));
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope block = composer.endRestartGroup();
        if (block != null) {
            block.updateBlock = new ContentLambda($changed, 3, paddingValues, oneTimePurchases, onMovieClick);
        }
    }

    /**
     * Builds a full-width scrolling column: the photo header, an 8-unit gap, the name and
     * description padded 16 horizontally, then, only when poster is non-null, a 24-unit gap and
     * the actor_movies section, ending with a 24-unit gap.
     */
    public static final void actorProfile(final ActorData data, final List poster, final Function1 onMovieClick, Composer composer, int $changed) {
        composer.startRestartGroup(252123895);

        int $dirty = $changed;
        $dirty |= composer.changedInstance(data) ? 4 : 2;
        $dirty |= composer.changed(poster) ? 32 : 16;
        $dirty |= composer.changedInstance(onMovieClick) ? 256 : 128;

        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            Modifier3 modifier = Modifier2.INSTANCE;
            Modifier3 composed = AdUtils.scroll(SizeModifiers.fillMaxWidth(modifier, 1.0F), AdUtils.rememberDefaultCallback(composer), true, true);

            LayoutPolicy alignment = ColumnPolicies.columnMeasurePolicy(AdUtils.columnArrangement, AlignmentConstants.start, composer, 0);
            int tmp_ = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals2 Locals2 = composer.currentCompositionLocalMap();

            Modifier3 composed1 = ModifierChain.materialize(composer, composed);
            ComposeCallback const_ = ComposeNodeFactories.nodeConstructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(const_);
            } else {
                composer.useNode();
            }
            Asserts.set(composer, alignment, ComposeNodeFactories.setMeasurePolicy);
            Asserts.set(composer, Locals2, ComposeNodeFactories.setLocals);
            Asserts.set(composer, tmp_, ComposeNodeFactories.setKeyHash);
            Asserts.initialize(composer, ComposeNodeFactories.initNode);
            Asserts.set(composer, composed1, ComposeNodeFactories.setModifier);

            // Only onMovieClick's bits (0x380) are forwarded, since it sits in the same third slot
            // in actorDetails; the photo URL and list come from data, so actorDetails compares
            // them itself.
            actorDetails(data.photoUrl, data.photos, onMovieClick, composer, 0x380 & $dirty);

            ModifierFactory modifier1 = ModifierFactory.INSTANCE;

            Spacers.verticalSpace(modifier1, 8.0F, composer, 6);

            Modifier3 composed2 = DirectBootUtils.paddingSymmetricOpt(modifier, 16.0F, 0.0F, 2);
            actorInfo(data.name, data.description, composed2, composer, 0);

            // The two branches use different replace-group keys, so adding or removing the section
            // swaps whole groups.
            if (poster != null) {
                composer.startReplaceGroup(-1675321798);

                Spacers.verticalSpace(modifier1, 24.0F, composer, 6);

                Sections.section(
                        StringKeys.INSTANCE.of("actor_movies"),
                        FlowUtils.composableLambda(169707144,
                                new MovieSectionLambda(poster, onMovieClick, 0, (byte) 0),
                                composer),
                        composer,
                        56);

                composer.end(false);
            } else {
                composer.startReplaceGroup(-1674896075);
                composer.end(false);
            }

            Spacers.verticalSpace(modifier1, 24.0F, composer, 6);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope block = composer.endRestartGroup();
        if (block != null) {
            block.updateBlock = new ContentLambda($changed, 0, data, poster, onMovieClick);
        }
    }
}
