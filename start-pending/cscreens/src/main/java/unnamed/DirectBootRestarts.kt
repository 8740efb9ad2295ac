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
