/*
 * Packs seven composable bodies into one class, and invoke picks one by kind. Each body casts the
 * three stored values and p1 to the types it needs and emits UI through the Composer passed as p2.
 * Kind 0 draws a gradient column with a player control bar and an info section. Kind 1 draws an
 * auth form, 2 one movie list item, 3 a toggle row, 4 a selectable mode card and 5 an optional
 * panel. Any other kind draws a banner with an icon, two labels and a button. Every body works the
 * same way: it derives a skip decision from p3, reads and writes remembered slots in a fixed
 * order, closes each node it opens with end(true) and closes each replace group with end(false).
 */
package unnamed

import kotlin.Unit

/**
 * Composable content lambdas sharing one class; [kind] selects which body runs.
 */
class ComposeLambda3(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 4 instance and reorders the arguments, so option is stored in second and the
     * callback in callback. The kind 4 branch casts them from exactly those fields, so storing
     * them in the order they are passed would make those casts throw ClassCastException.
     */
    constructor(config: Config, callback: Function1<*, *>, option: ModeOption) : this(config, option, callback, 4)

    /**
     * p1 is the lambda's own argument and only kinds 1, 2 and 4 read it, as item padding or an
     * index. p2 is the Composer and p3 holds the change flags. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These are read once before the branch because several bodies share them: the column
        // scope passed to VerticalSpace, the sentinel that marks a remembered slot as still
        // unfilled, and the base Modifier that chains start from.
        val columnScope = ColumnItemScope.instance
        val empty = ComposerDefaults.empty
        val modifier = ModifierCompanion.instance
        when (kind) {
            0 -> {
                val binding = first as PlayerControls
                val player = second as VideoPlayer
                val function = callback as Function1<*, *>
                val composer = p2 as Composer
                val flags = p3 as Int
                // shouldExecute gets the force bit (flags and 1) and a flag that is false only
                // when bit 4 is set and bit 0 is clear. For flags 16, 16 and 0x11 gives 16, so the
                // body may be skipped. For flags 17, the result is 17, which forces the body to
                // run.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Two-stop vertical gradient that runs from ColorValue.transparent at the top
                    // to the current palette's background colour, used as the outer column's
                    // background.
                    val colors = arrayOf(
                        ColorValue(ColorValue.transparent),
                        ColorValue((composer.consume(ColorLocal.local) as ColorPalette).background),
                    )
                    val gradientModifier = BackgroundModifiers.background(
                        modifier,
                        GradientFactory.verticalGradient(ListHelpers.listOfItems(colors))
                    )
                    // Everything the outer column node needs is computed before the node starts:
                    // measure policy, composition locals, key hash and the materialized modifier.
                    // The node is then created on first composition (inserting) or reused on later
                    // ones, and each property is pushed through its matching setter.
                    val columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, gradientModifier)
                    val factory = UiNodeSetters.nodeFactory
                    // The column node opened here stays open until the last end(true) in this
                    // branch. The box opened below nests inside it and is closed first.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocals = UiNodeSetters.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setHash = UiNodeSetters.setKeyHash
                    NodeUpdater.set(composer, columnHash, setHash)
                    val hashHook = UiNodeSetters.keyHashHook
                    NodeUpdater.applyHook(composer, hashHook)
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    // Full-width box inside the column. Its only child is ControlBar, and the
                    // end(true) right after that call closes the box before the spacer and the
                    // info section are added to the column.
                    val boxBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, boxBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    // For nested nodes, the key hash and its hook are applied in one helper call
                    // instead of the separate set and applyHook calls used for the outer node.
                    NodeHelpers.updateKeyHash(boxHash, composer, setHash, composer, hashHook)
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    val items = binding.itemGroup
                    val listSelector: ListSelector?
                    if (items != null && items.items.size > 1) {
                        // Each branch opens a replace group under its own key. When the item count
                        // crosses the threshold between compositions, the remembered slots of one
                        // branch are then never read as belonging to the other.
                        composer.startReplaceGroup(-519117644)
                        // This re-reads itemGroup; the condition just above already found it
                        // non-null.
                        val group = binding.itemGroup!!
                        val changedFirst = composer.changed(function)
                        // Remembered slots are positional: each rememberedValue call reads the
                        // next slot, so these three reads must keep their order and count. The
                        // select handler, variant 0 of EventLambda, is rebuilt only when function
                        // changes or when the slot still holds the sentinel on first composition.
                        var remembered = composer.rememberedValue()
                        if (changedFirst || remembered === empty) {
                            remembered = EventLambda(function, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        val changedSecond = composer.changed(function)
                        var rememberedAction = composer.rememberedValue()
                        if (changedSecond || rememberedAction === empty) {
                            rememberedAction = ActionLambda(function, 0)
                            composer.updateRememberedValue(rememberedAction)
                        }
                        val onDismiss = rememberedAction as Function0<*>
                        // The checks are combined with or rather than ||, so all three changed
                        // calls run every time. Each of them keeps its own slot, and
                        // short-circuiting would shift the slots read after it. The selector is
                        // recreated when the group or either handler changes.
                        val changedAny = composer.changed(group) or composer.changed(onSelect) or composer.changed(onDismiss)
                        var rememberedSelector = composer.rememberedValue()
                        if (changedAny || rememberedSelector === empty) {
                            rememberedSelector = ListSelector(group, onSelect, onDismiss)
                            composer.updateRememberedValue(rememberedSelector)
                        }
                        listSelector = rememberedSelector as ListSelector
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-518701655)
                        composer.end(false)
                        listSelector = null
                    }
                    // The primary and secondary flags and the matching counts from the movie go
                    // straight to ControlBar as pairs.
                    val ta = binding.actionFlags
                    val a3 = ta.primary
                    val b3 = ta.secondary
                    val movie = binding.movie
                    val primaryCount = movie.primaryCount
                    val secondaryCount = movie.secondaryCount
                    val options = binding.optionGroup
                    val optionSelector: OptionSelector?
                    if (options == null) {
                        composer.startReplaceGroup(-518018106)
                        composer.end(false)
                        optionSelector = null
                    } else {
                        composer.startReplaceGroup(-518018105)
                        val changedFirst = composer.changed(function)
                        var remembered = composer.rememberedValue()
                        if (changedFirst || remembered === empty) {
                            remembered = EventLambda(function, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        val changedSecond = composer.changed(function)
                        var rememberedAction = composer.rememberedValue()
                        if (changedSecond || rememberedAction === empty) {
                            rememberedAction = ActionLambda(function, 1)
                            composer.updateRememberedValue(rememberedAction)
                        }
                        val onDismiss = rememberedAction as Function0<*>
                        val changedAny = composer.changed(options) or composer.changed(onSelect) or composer.changed(onDismiss)
                        var rememberedSelector = composer.rememberedValue()
                        if (changedAny || rememberedSelector === empty) {
                            rememberedSelector = OptionSelector(options, onSelect, onDismiss)
                            composer.updateRememberedValue(rememberedSelector)
                        }
                        optionSelector = rememberedSelector as OptionSelector
                        composer.end(false)
                    }
                    val alignment = Alignments.bottomCenter
                    // The controls are aligned bottom-center within the box, with 16 of padding on
                    // one axis and 0 on the other.
                    val controlsModifier = PaddingModifiers.paddingSymmetricWithDefaults(
                        BoxScopeImpl.instance.align(modifier, alignment), 16.0f, 0.0f, 2
                    )
                    // Four more click handlers follow, variants 2, 3, 5 and 6 of ActionLambda.
                    // Each is remembered against function in its own slot, and this order must
                    // stay fixed for the slot reads to line up.
                    val changed2 = composer.changed(function)
                    var remembered2 = composer.rememberedValue()
                    if (changed2 || remembered2 === empty) {
                        remembered2 = ActionLambda(function, 2)
                        composer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<*>
                    val changed3 = composer.changed(function)
                    var remembered3 = composer.rememberedValue()
                    if (changed3 || remembered3 === empty) {
                        remembered3 = ActionLambda(function, 3)
                        composer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<*>
                    val changed5 = composer.changed(function)
                    var remembered5 = composer.rememberedValue()
                    if (changed5 || remembered5 === empty) {
                        remembered5 = ActionLambda(function, 5)
                        composer.updateRememberedValue(remembered5)
                    }
                    val action5 = remembered5 as Function0<*>
                    val changed6 = composer.changed(function)
                    var remembered6 = composer.rememberedValue()
                    if (changed6 || remembered6 === empty) {
                        remembered6 = ActionLambda(function, 6)
                        composer.updateRememberedValue(remembered6)
                    }
                    // ControlBar takes the primary flag and count with handler 2, and the
                    // secondary flag and count with handler 3. It then takes handlers 5 and 6, the
                    // modifier, and the option and list selectors, either of which may be null.
                    PlayerWidgets.ControlBar(
                        a3, primaryCount, action2, b3, secondaryCount, action3, action5,
                        remembered6 as Function0<*>, controlsModifier, optionSelector, listSelector, composer, 0, 0
                    )
                    // This closes the box, so the spacer and the info section below are added to
                    // the column instead.
                    composer.end(true)
                    BasicWidgets.VerticalSpace(columnScope, 32.0f, composer, 6)
                    // InfoSection gets the raw function rather than a remembered wrapper, plus a
                    // full-width modifier with the padding values 8, 0, 8 and 8.
                    PlayerWidgets.InfoSection(
                        binding.sectionData, binding.sectionState, binding.sectionExtra, player, function,
                        PaddingModifiers.paddingEdgesWithDefaults(
                            SizeModifiers.fillMaxWidth(modifier, 1.0f), 8.0f, 0.0f, 8.0f, 8.0f, 2
                        ),
                        composer, 0
                    )
                    // This closes the gradient column opened at the start of this body.
                    composer.end(true)
                } else {
                    // When the body is skipped, skipToGroupEnd leaves the group's stored slots and
                    // nodes as they were, so the previous UI remains.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val provider = first as SnapshotProvider
                val userState = second as UserState
                val function = callback as Function1<*, *>
                val itemState = p1 as ItemState
                val composer = p2 as Composer
                var flags = p3 as Int
                // Bits 1–2 of flags (mask 6) carry p1's change state. When the caller left them at
                // 0, the body computes them itself: 4 if itemState changed, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(itemState)) 4 else 2
                }
                // Once those bits are set, the skip test uses mask 0x13. Flags 16 with an
                // unchanged itemState become 18, and 18 and 0x13 gives 18, so the body may be
                // skipped. A changed itemState gives 20, which masks to 16 and forces the body to
                // run.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The auth form fills all available size and is padded by the item padding
                    // passed in as p1.
                    LayoutDefaults.AuthForm(
                        provider, userState, function,
                        PaddingModifiers.paddingValues(SizeModifiers.fillMaxSize(modifier, 1.0f), itemState),
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val movies = first as List<*>
                val keyPrefix = second as String
                val function = callback as Function1<*, *>
                val index = p1 as Int
                val composer = p2 as Composer
                var flags = p3 as Int
                // This uses the same change-bit scheme as kind 1, but compares the index with
                // changedInt. A new index alone therefore forces the item to run again.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInt(index)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The index is not bounds-checked: a value outside movies throws, so callers
                    // must pass indices below movies.size.
                    val movie = movies[index] as Movie
                    val group = (composer.consume(SnapshotProvider2.local) as MeasureScope2).group
                    // The test tag is built from index, keyPrefix and "movie", so each item in the
                    // list gets its own tag.
                    val tag = StringHelpers.indexedKey(index, keyPrefix, "movie")
                    val baseModifier = ModifierCompanion.instance
                    val taggedModifier = MovieUi.withGroup(TagModifiers.testTag(baseModifier, tag), group)
                    // The click handler is rebuilt when either function or the movie at this index
                    // changes. If the index later shows a different movie, the handler does not
                    // keep the old movie.
                    val changedAny = composer.changed(function) or composer.changed(movie)
                    var remembered = composer.rememberedValue()
                    if (changedAny || remembered === empty) {
                        remembered = ItemClickLambda(function, movie, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    // clickable is applied before paddingAll, so the 8 of padding lies inside the
                    // clickable area.
                    val itemModifier = PaddingModifiers.paddingAll(
                        ClickModifiers.clickable(taggedModifier, false, null, remembered as Function0<*>, 15), 8.0f
                    )
                    // The item's column node stays open until the end(true) after the tags
                    // section.
                    val columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, itemModifier)
                    val factory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, UiNodeSetters.setLocals)
                    NodeUpdater.set(composer, columnHash, UiNodeSetters.setKeyHash)
                    NodeUpdater.applyHook(composer, UiNodeSetters.keyHashHook)
                    NodeUpdater.set(composer, columnModifier, UiNodeSetters.setModifier)
                    val poster = movie.poster
                    val movieId = movie.id
                    val posterUrl = poster.url
                    val badge = movie.badge
                    val rating = MovieUi.ratingOf(movie.rating)
                    val title = movie.title
                    val openAction = MovieActions.rememberOpenAction(movieId, composer)
                    MovieCards.PosterCard(
                        posterUrl, rating, title, SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 1, group, badge,
                        openAction, composer, 27648, 0
                    )
                    val tags = movie.tags
                    // The tags text is emitted only when tags is non-null and non-empty. Otherwise
                    // an empty replace group under another key keeps the slot layout stable.
                    if (tags != null && !tags.isEmpty()) {
                        composer.startReplaceGroup(-1617210559)
                        // The tags string is kept with rememberSaveable keyed by
                        // MovieKey(movieId). It survives saved-state restoration and is recomputed
                        // when the movie id changes, with TagListLambda variant 3 supplying the
                        // value.
                        val inputs = arrayOf<Any?>(MovieKey(movieId))
                        // changedInstance compares by identity, so a new list with equal contents
                        // still rebuilds the value lambda.
                        val changedTags = composer.changedInstance(tags)
                        var rememberedTags = composer.rememberedValue()
                        if (changedTags || rememberedTags === empty) {
                            rememberedTags = TagListLambda(tags, 3)
                            composer.updateRememberedValue(rememberedTags)
                        }
                        val tagText = SaveableState.rememberSaveable(inputs, rememberedTags as Function0<*>, composer, 0) as String
                        PlayerWidgets.TagsText(
                            384, 0, composer,
                            PaddingModifiers.paddingEdgesWithDefaults(baseModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                            tagText, null
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1616944362)
                        composer.end(false)
                    }
                    // This closes the item column.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // p1 is not used by this body.
                val function = first as Function0<*>
                val toggleModifier = second as Modifier3
                val state = callback as StateSource
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Only a stored Boolean true checks the toggle; false and null both show it
                    // unchecked.
                    val checked = (state.value as Boolean?) == true
                    // The toggle is sized 80 on the modifier passed in, with function as its
                    // action.
                    PlayerWidgets.ToggleRow(0, 0, composer, SizeModifiers.size(toggleModifier, 80.0f), function, checked)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val config = first as Config
                val function = callback as Function1<*, *>
                val option = second as ModeOption
                val itemState = p1 as ItemState
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(itemState)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // nonBlocking is true only for BlockingMode.NON_BLOCKING; every other mode
                    // passes false.
                    val nonBlocking = config.mode == BlockingMode.NON_BLOCKING
                    val selected = config.selected
                    val cardModifier = PaddingModifiers.paddingValues(SizeModifiers.fillMaxSize(modifier, 1.0f), itemState)
                    // The card's click handler, variant 2 of PairActionLambda, is remembered
                    // against both function and option.
                    val changedAny = composer.changed(function) or composer.changed(option)
                    var remembered = composer.rememberedValue()
                    if (changedAny || remembered === empty) {
                        remembered = PairActionLambda(function, option, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    // The card content is a remembered composable lambda under a fixed key, built
                    // from ModeCardLambda variant 17 with the config and function.
                    CardWidgets.SelectableCard(
                        remembered as Function0<*>, nonBlocking, selected, cardModifier, false, null,
                        ComposableLambdas.rememberLambda(-799365226, ModeCardLambda(17, config, function), composer),
                        composer, 1572864, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val zc = first as ZeroConfig
                val function = second as Function0<*>
                val function1 = callback as Function1<*, *>
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The panel is emitted only while zc.visible is true. The two branches use
                    // distinct group keys, so toggling visibility replaces the panel's slots
                    // instead of misaligning them.
                    if (zc.visible) {
                        composer.startReplaceGroup(523879092)
                        PanelWidgets.Panel(function, function1, null, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(523959816)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // In this branch the stored values are two strings and a Function0: first is the
                // button text, second the button action and callback the subtitle.
                val buttonText = first as String
                val function = second as Function0<*>
                val subtitle = callback as String
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val baseModifier = ModifierCompanion.instance
                    val fullWidth = SizeModifiers.fillMaxWidth(baseModifier, 1.0f)
                    // Two-stop horizontal gradient between two fixed ARGB colours, used as the
                    // background of the full-width outer column.
                    val colors = arrayOf(
                        ColorValue(ColorUtils.fromArgb(4278192443L)),
                        ColorValue(ColorUtils.fromArgb(4278192383L)),
                    )
                    val bannerModifier = BackgroundModifiers.background(
                        fullWidth,
                        GradientFactory.horizontalGradient(ListHelpers.listOfItems(colors))
                    )
                    val arrangement = LayoutDefaults.top
                    val alignment = Alignments.start
                    // Four nodes are nested here: the gradient column, an inner padded column, a
                    // vertically centred row, and a text column beside the icon. They are closed
                    // innermost first.
                    val outerPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
                    val outerHash = composer.compoundKeyHash.hashCode()
                    val outerLocals = composer.currentLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composer, bannerModifier)
                    val factory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, outerPolicy, setPolicy)
                    val setLocals = UiNodeSetters.setLocals
                    NodeUpdater.set(composer, outerLocals, setLocals)
                    val setHash = UiNodeSetters.setKeyHash
                    NodeUpdater.set(composer, outerHash, setHash)
                    val hashHook = UiNodeSetters.keyHashHook
                    NodeUpdater.applyHook(composer, hashHook)
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(composer, outerModifier, setModifier)
                    // The inner column has symmetric padding of 16 and 12.
                    val innerBase = PaddingModifiers.paddingSymmetric(baseModifier, 16.0f, 12.0f)
                    val innerPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
                    val innerHash = composer.compoundKeyHash.hashCode()
                    val innerLocals = composer.currentLocalMap()
                    val innerModifier = ModifierMaterializer.materialize(composer, innerBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, innerPolicy, setPolicy)
                    NodeUpdater.set(composer, innerLocals, setLocals)
                    NodeHelpers.updateKeyHash(innerHash, composer, setHash, composer, hashHook)
                    NodeUpdater.set(composer, innerModifier, setModifier)
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowLayout.measurePolicy(LayoutDefaults.start, verticalAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    NodeHelpers.updateKeyHash(rowHash, composer, setHash, composer, hashHook)
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    // The banner icon is a drawable resource shown at size 52.
                    val iconModifier = SizeModifiers.size(baseModifier, 52.0f)
                    BasicWidgets.Picture(
                        ResourceLoaders.painter(2131231069, 0, composer), iconModifier, null, null, 0.0f, null,
                        composer, 440, 120
                    )
                    // The text column gets padding 16 on its first edge, which separates it from
                    // the icon in the row.
                    val textBase = PaddingModifiers.paddingEdgesWithDefaults(baseModifier, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                    val textPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
                    val textHash = composer.compoundKeyHash.hashCode()
                    val textLocals = composer.currentLocalMap()
                    val textModifier = ModifierMaterializer.materialize(composer, textBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, textPolicy, setPolicy)
                    NodeUpdater.set(composer, textLocals, setLocals)
                    NodeHelpers.updateKeyHash(textHash, composer, setHash, composer, hashHook)
                    NodeUpdater.set(composer, textModifier, setModifier)
                    // The heading comes from a string resource. Both labels take their style from
                    // the typography local: the heading style for the heading and the caption
                    // style for the subtitle.
                    val heading = StringResources.string(2131886729, composer)
                    val typography = TypographyLocal.local
                    TextWidgets.Label(
                        heading, null, 0L, null, 2, 1, 0, (composer.consume(typography) as TextStyles).heading,
                        composer, 221184, 78
                    )
                    BasicWidgets.VerticalSpace(columnScope, 4.0f, composer, 6)
                    TextWidgets.Label(
                        subtitle, null, 0L, null, 2, 1, 0, (composer.consume(typography) as TextStyles).caption,
                        composer, 221184, 78
                    )
                    // The first end(true) closes the text column and the second closes the row.
                    composer.end(true)
                    composer.end(true)
                    // The 12 of space and the button are added to the inner column below the row.
                    BasicWidgets.VerticalSpace(columnScope, 12.0f, composer, 6)
                    // The button is full width, carries the test tag "Vip Membership" and takes
                    // function as its action.
                    ButtonWidgets.ActionButton(
                        buttonText, function,
                        SizeModifiers.fillMaxWidth(TagModifiers.testTag(baseModifier, "Vip Membership"), 1.0f),
                        false, 0, null, composer, 0, 56
                    )
                    // This closes the inner column. BottomSpacer then goes into the outer column,
                    // which the final end(true) closes.
                    composer.end(true)
                    BasicWidgets.BottomSpacer(0, composer)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

        }

    }

}
