package unnamed

/** Composes DirectBootUtils' lazy grid (LayoutContent) again with the same arguments. */
class ListRestartLambda(
    private val cells: GridCells,
    private val modifier: Modifier3,
    private val state: GridScrollState,
    private val padding: PaddingValues,
    private val verticalArrangement: Arrangement,
    private val horizontalArrangement: Arrangement,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val overscroll: OverscrollEffect,
    private val content: Function1<*, *>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        DirectBootUtils.LayoutContent(cells, modifier, state, padding, verticalArrangement, horizontalArrangement, flingBehavior,
            userScrollEnabled, overscroll, content, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Composes DirectBootUtils.ProvideContent again (kind 3). */
class ProviderRestartLambda(private val enabled: Boolean, private val content: Function2<*, *, *>, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        DirectBootUtils.ProvideContent(enabled, content, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Composes the gifts details column (DirectBootUtils.GiftsDetails) again (kind 2). */
class DetailsRestartLambda(
    private val primary: PlayerTrackViewModel?,
    private val secondary: ProgressViewModel?,
    private val offer: ScreenViewModel?,
    private val footer: GiftsComponent?,
    private val banner: PrimeTimeViewModel?,
    private val badgeCount: Int?,
    private val onEvent: Function1<*, *>,
    private val modifier: Modifier3,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        DirectBootUtils.GiftsDetails(primary, secondary, offer, footer, banner, badgeCount, onEvent, modifier, composer as Composer,
            ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The gifts screen's surface. (onAction, state): its content: the error with a retry (RETRY), or the
 * sections of state with the coins balance, and a progress indicator while loading. (state, onAction, changed): composes
 * GiftsScreenContent again.
 */
class GiftsContentLambda private constructor(
    private val state: GiftsState,
    private val onAction: Function1<Any?, Any?>,
    private val changed: Int,
    private val restart: Boolean,
) : Function2<Any?, Any?, Any?> {
    constructor(onAction: Function1<Any?, Any?>, state: GiftsState) : this(state, onAction, 0, false)
    constructor(state: GiftsState, onAction: Function1<Any?, Any?>, changed: Int) : this(state, onAction, changed, true)

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as Composer
        when {
            restart -> DirectBootUtils.GiftsScreenContent(state, onAction, c, ComposeHelpers.updateChangedFlags(changed or 1))
            state.isError && !state.isLoading ->
                StateViews.showError("Something went wrong", null, "Retry", { onAction.invoke(GiftsEvents.RETRY) }, c, 0)
            else -> {
                // The sections stay composed while they load (their effect tells the handler the screen
                // is shown once), with the progress indicator over them.
                DirectBootUtils.GiftsDetails(state.dailyCheckInComponent, state.dailyWatchingBonusComponent, state.adButtonComponent,
                    state.oneTimeGiftsComponent, state.primeTimeTicketComponent, state.coinsBalance, onAction, Modifier3, c, 0)
                if (state.isLoading) SpacerBox.box(0, 1, c, null)
            }
        }
        return Unit
    }
}

/** Composes the gifts screen's host (DirectBootUtils.GiftsScreenHost) again (kind 19). */
class GiftsRestartLambda(private val viewModel: GiftsViewModel, private val actions: Function0<*>, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        DirectBootUtils.GiftsScreenHost(viewModel, actions, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Composes the gifts screen (DirectBootUtils.GiftsScreen) again (kind 18). */
class ScreenRestartLambda(private val changed: Int, private val kind: Int, private val actions: Function0<*>, private val events: Function1<*, *>,
                          private val onClose: Function0<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        DirectBootUtils.GiftsScreen(actions, events, onClose, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}
