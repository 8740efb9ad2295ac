/*
 * Holds four untyped captured values plus an integer kind. When invoked with a composer and a
 * changed-flags integer, it casts those values back to the types the chosen branch expects and
 * renders UI with them. Each constructor only stores its arguments under the field names, either
 * fixing kind itself or taking it from the caller, and invoke then switches on kind. Most branches
 * forward straight to another composable with freshly built flags. Branches 1, 14 and 15 build a
 * layout node inline, remember callbacks in the composer, and skip when the composer reports
 * nothing to do.
 */
package unnamed

/**
 * Composable lambda that, depending on [kind], calls one of several composables
 * with the four captured values.
 */
class ComposableDispatch : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 through 24 have their own branch, and any other value
     * falls to the else branch, such as the 25 set by the movie constructor.
     */
    val kind: Int
    /**
     * The four slots are read back only through casts in invoke, so each constructor must place
     * each value in the slot its kind's branch casts from, whatever the parameter order.
     */
    val first: Any?
    val third: Any?
    val fourth: Any?
    val second: Any?

    constructor(player: VideoPlayer, controller: PlayerController, onFirst: Function0<Unit>, onSecond: Function0<Unit>, flags: Int) {
        // Kind 12 reads first as the player, second as the controller and third and fourth as the
        // two callbacks, which matches these assignments.
        this.kind = 12
        val type = ScreenType.PLAYER
        this.first = player
        this.second = controller
        this.third = onFirst
        this.fourth = onSecond
    }

    /**
     * No branch matches 25, so this instance reaches the else branch. That branch reads first as
     * Movie, third as the click callback, fourth as Modifier and second as the slot, the same
     * slots set here.
     */
    constructor(movie: Movie, onClick: Function0<Unit>, modifier: Modifier, content: ComposableSlot, flags: Int) {
        this.kind = 25
        this.first = movie
        this.third = onClick
        this.fourth = modifier
        this.second = content
    }

    /**
     * Fields are stored out of parameter order: modifier goes to fourth and source to first, which
     * is where branch 1 casts them from.
     */
    constructor(modifier: Modifier, source: MaterialSource, content: ComposableSlot, cardModifier: CardModifier) {
        this.kind = 1
        this.fourth = modifier
        this.first = source
        this.second = content
        this.third = cardModifier
    }

    /**
     * The generic constructors differ in which parameter carries a concrete type
     * (FunctionSignature, String or Function0), which lets overload resolution tell them apart.
     * The caller's kind must name a branch whose casts fit the stored values, or a cast fails at
     * runtime inside invoke.
     */
    constructor(first: Any?, second: Any?, third: FunctionSignature, fourth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: FunctionSignature, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Third and second receive the two callbacks in swapped positions relative to the parameter
     * list, so a caller must pass them in the order the target branch reads those slots.
     */
    constructor(first: Any?, third: Function0<Unit>, second: Function0<Unit>, fourth: FunctionSignature, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * The String-typed second parameter separates this overload from the others taking loosely
     * typed values. Branch 4, for example, casts second to String.
     */
    constructor(second: String?, first: Any?, third: Any?, fourth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind 6, whose branch passes second, first, fourth and third to the text field in
     * exactly the roles assigned here.
     */
    constructor(second: String, first: Function1<Any?, Unit>, fourth: Modifier, third: String, flags: Int) {
        this.kind = 6
        this.second = second
        this.first = first
        this.fourth = fourth
        this.third = third
    }

    constructor(third: Function0<Unit>, first: FunctionSignature, second: Any?, fourth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * Fixes kind 9, and branch 9 passes third, fourth, first and second to the record composable
     * in this same order.
     */
    constructor(third: Function0<Unit>, fourth: Modifier, first: RecordSource, second: NavigationRecord, flags: Int) {
        this.kind = 9
        this.third = third
        this.fourth = fourth
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The composer returns this sentinel when nothing has been remembered at the current slot
        // yet, and it is compared by identity below.
        val empty = Remembered.EMPTY
        when (this.kind) {
            0 -> {
                val composer = p1 as UiComposer
                p2 as Int
                // Delegating branches use the incoming flags only for the cast and pass a value
                // from ChangedFlags.update instead: 9 here, 1 in most others.
                ParcelWriter.entry(first as Painter2, second as String, third as Function0<Unit>, fourth as Modifier, composer, ChangedFlags.update(9))
                return Unit
            }
            1 -> {
                val modifier = fourth as Modifier
                val source = first as MaterialSource
                val content = second as ComposableSlot
                val cardModifier = third as CardModifier
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // Worked values: flags 2 gives arguments 0 and false, and flags 3 gives 1 and
                // true. When shouldExecute returns false, the whole group is skipped.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var onLayout = composer.rememberedValue()
                    // Creating the listener only when the slot is empty keeps one instance at this
                    // position across recompositions instead of allocating a new one each time.
                    if (onLayout === empty) {
                        onLayout = SourceLayoutListener(source, 1)
                        composer.updateRememberedValue(onLayout)
                    }
                    val boxModifier = Modifiers.onLayout(modifier, onLayout as Function1<Any?, Unit>)
                    val policy = Boxes.policy(Alignments.box, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    UiNode.companion
                    val factory = NodeSetters.factory
                    // Node creation must come before the setters. A new node is built from the
                    // factory when inserting, otherwise the existing node is reused, and the
                    // Updaters calls then apply policy, locals, key hash and modifier to it.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.setPolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                    Updaters.update(composer, NodeSetters.applyKeyHash)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    // Children run after the node's setters and before endGroup(true), so they are
                    // placed inside this box.
                    content.invoke(composer, 0)
                    var onAction = composer.rememberedValue()
                    // The card action is remembered the same way, once per position, and is bound
                    // to the same source as the layout listener.
                    if (onAction === empty) {
                        onAction = SourceAction(source, 1)
                        composer.updateRememberedValue(onAction)
                    }
                    cardModifier.show(onAction as Function0<Unit>, composer, 6)
                    // Closes the node opened by startNode. Leaving it out would unbalance the
                    // composer's group stack.
                    composer.endGroup(true)
                } else {
                    // Reuses what was composed previously for this group instead of running any of
                    // the body.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as UiComposer
                p2 as Int
                BindingHelper.actions(third as Function0<Unit>, first as Function0<Unit>, second as Function0<Unit>, fourth as ActionState, composer, ChangedFlags.update(1))
                return Unit
            }
            3 -> {
                val composer = p1 as UiComposer
                p2 as Int
                Controls.bonus(first as WatchingBonusConfig, third as Function0<Unit>, second as Function0<Unit>, fourth as Function0<Unit>, composer, ChangedFlags.update(1))
                return Unit
            }
            4 -> {
                val composer = p1 as UiComposer
                p2 as Int
                UiComponentsKt.section(second as String, first as String, third as List<Any?>, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            5 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ImageGallery.gallery(third as Function0<Unit>, first as Function1<Any?, Unit>, second as GalleryItem, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            6 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ComposeUtils.textField(second as String, first as Function1<Any?, Unit>, fourth as Modifier, third as String, composer, ChangedFlags.update(1))
                return Unit
            }
            7 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ComposeUtils.selector(first as OptionGroup, second as OptionSelection, third as Function1<Any?, Unit>, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            8 -> {
                val composer = p1 as UiComposer
                p2 as Int
                Browser.screen(third as Function0<Unit>, first as Function1<Any?, Unit>, second as Function0<Unit>, fourth as BrowserState, composer, ChangedFlags.update(1))
                return Unit
            }
            9 -> {
                val composer = p1 as UiComposer
                p2 as Int
                BindingHelper.record(third as Function0<Unit>, fourth as Modifier, first as RecordSource, second as NavigationRecord, composer, ChangedFlags.update(1))
                return Unit
            }
            10 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ListScreens.list(second as String, first as List<Any?>, third as PaddingValues, fourth as Function1<Any?, Unit>, composer, ChangedFlags.update(1))
                return Unit
            }
            11 -> {
                val composer = p1 as UiComposer
                p2 as Int
                PlayerComposables.panel(first as SlotContent, second as Callback2, third as SlotConfig, fourth as Callback2, composer, ChangedFlags.update(1))
                return Unit
            }
            12 -> {
                val type = ScreenType.PLAYER
                val composer = p1 as UiComposer
                p2 as Int
                PlayerScreen.player(first as VideoPlayer, second as PlayerController, third as Function0<Unit>, fourth as Function0<Unit>, composer, ChangedFlags.update(1))
                return Unit
            }
            13 -> {
                val composer = p1 as UiComposer
                p2 as Int
                PlayerLists.lists(first as List<Any?>, second as List<Any?>, third as Function1<Any?, Unit>, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            14 -> {
                val state = first as PurchaseState
                val content = second as ComposableSlot
                val onFirst = third as Function0<Unit>
                val onSecond = fourth as Function0<Unit>
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val alignment = Alignments.column
                    // Children are spaced 16 apart. The column fills the full width (fraction
                    // 1.0), gets symmetric padding of 24 and 16, and then a surface background.
                    val arrangement = SpacedArrangement(16.0f, true, SpacingAlign(8))
                    val base = EmptyModifier.INSTANCE
                    val columnModifier = Backgrounds.withBackground(Paddings.symmetric(Sizes.fillWidth(base, 1.0f), 24.0f, 16.0f), Backgrounds.surface)
                    val policy = Columns.policy(arrangement, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    UiNode.companion
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.setPolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                    Updaters.update(composer, NodeSetters.applyKeyHash)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    val artwork = state.artwork
                    // Both branches open a group with distinct keys so the composer keeps the
                    // artwork and no-artwork states apart. The null branch emits nothing inside
                    // its group.
                    if (artwork == null) {
                        composer.startGroup(1473950782)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(1473950783)
                        PurchaseViews.artwork(artwork, null, composer, 0)
                        composer.endGroup(false)
                    }
                    // Caller content receives the state, so the column order is artwork, then
                    // content, then the buttons wired to the two callbacks.
                    content.invoke(state, composer, 0)
                    PurchaseViews.buttons(Paddings.edges(base, 0.0f, 0.0f, 0.0f, 8.0f, 7), onFirst, onSecond, composer, 0)
                    // Closes the column node, after which no further children can be added to it.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val icon = first as IconSource?
                val label = second as String?
                val hidden = third as Boolean?
                val onClick = fourth as Function1<Any?, Unit>
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The row appears only when icon and label are non-null and hidden is exactly
                    // false. For example, hidden null or true takes the empty group instead.
                    if (icon != null && label != null && hidden == false) {
                        composer.startGroup(-1174175068)
                        val alignment = Alignments.row
                        val arrangement = SpacedArrangement(8.0f, true, SpacingAlign(8))
                        // The click wrapper is re-created when onClick differs from the previous
                        // composition, so the row calls the current callback rather than one
                        // captured earlier.
                        val clickChanged = composer.changed(onClick)
                        var onRowClick = composer.rememberedValue()
                        if (clickChanged || onRowClick === empty) {
                            onRowClick = ClickAction(onClick, 14)
                            composer.updateRememberedValue(onRowClick)
                        }
                        val clickAction = onRowClick as Function0<Unit>
                        val base = EmptyModifier.INSTANCE
                        val rowModifier = Clickables.clickable(base, clickAction, composer)
                        val policy = Rows.policy(arrangement, alignment, composer, 48)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocals()
                        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                        UiNode.companion
                        val factory = NodeSetters.factory
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updaters.set(composer, policy, NodeSetters.setPolicy)
                        Updaters.set(composer, locals, NodeSetters.setLocals)
                        Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                        Updaters.update(composer, NodeSetters.applyKeyHash)
                        Updaters.set(composer, materialized, NodeSetters.setModifier)
                        PlayerComposables.icon(icon, null, composer, 0)
                        // Reads the current text styles from the composition locals and uses their
                        // body style for the label.
                        val style = (composer.current(Styles.key) as TextStyles).body
                        Texts.text(label, Paddings.edges(base, 0.0f, 0.0f, 16.0f, 0.0f, 11), 0L, null, 2, 1, 0, style, composer, 221184, 76)
                        composer.endGroup(true)
                        // Two closes are needed: endGroup(true) for the row node and
                        // endGroup(false) for the group started at the top of this branch.
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1173471182)
                        composer.endGroup(false)
                    }
                } else {
                    // When the composer skips, neither the row nor the empty group is emitted
                    // again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ListScreens.search(second as String, first as Function1<Any?, Unit>, third as Function1<Any?, Unit>, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            17 -> {
                val composer = p1 as UiComposer
                p2 as Int
                SwitchRunnable.toggle(first as Function2<Any?, Any?, Unit>, second as Callback2, third as ActionConfig, fourth as Callback2, composer, ChangedFlags.update(1))
                return Unit
            }
            18 -> {
                val composer = p1 as UiComposer
                p2 as Int
                StartScreen(first as StartViewModel, second as NavigationAction, third as NavigationAction, fourth as NavigationAction, composer, ChangedFlags.update(9))
                return Unit
            }
            19 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ScreenSource.details(first as Movie2, third as Function0<Unit>, second as Function0<Unit>, fourth as Function1<Any?, Unit>, composer, ChangedFlags.update(1))
                return Unit
            }
            20 -> {
                val composer = p1 as UiComposer
                p2 as Int
                SharedHelpers.subscription(first as StateFlowImpl, second as FullAccessSubsViewModel, third as Function1<Any?, Unit>, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            21 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ComposeScreensKt.libraryItem(first as PlayerController, second as Function1<Any?, Unit>, third as Function1<Any?, Unit>, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            22 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ComposeScreensKt.library(first as LibraryState, second as Function1<Any?, Unit>, third as Function1<Any?, Unit>, fourth as Function1<Any?, Unit>, composer, ChangedFlags.update(1))
                return Unit
            }
            23 -> {
                val composer = p1 as UiComposer
                p2 as Int
                AccessScreens.access(first as PlayerState4, second as FullAccessSubsViewModel, third as Function1<Any?, Unit>, fourth as Modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            24 -> {
                val composer = p1 as UiComposer
                p2 as Int
                SharedHelpers.picker(first as List<Any?>, second as String, third as Function1<Any?, Unit>, fourth as ComposableFunction3, composer, ChangedFlags.update(1))
                return Unit
            }
            else -> {
                val composer = p1 as UiComposer
                p2 as Int
                // Unknown kinds, including 25, land here and cast the slots as the movie
                // constructor stored them. The flags come from ChangedFlags.update(3073).
                SharedHelpers.movie(first as Movie, third as Function0<Unit>, fourth as Modifier, second as ComposableSlot, composer, ChangedFlags.update(3073))
                return Unit
            }
        }
    }
}
