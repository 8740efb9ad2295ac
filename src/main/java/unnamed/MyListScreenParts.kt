/*
 * Holds the My List screen's restart lambdas: each object keeps the arguments of one composable
 * call and, when invoked with a composer, calls that composable again with them, passing its
 * changed flags through ComposeHelpers.updateChangedFlags with bit 1 set. The kind field picks the
 * composable, and any kind other than the one a class handles throws IllegalStateException.
 * SheetContentLambda also serves as the sheet's content: built from (onAction, state) it shows
 * loading, the error with a retry, or the filter list; built from (state, onAction, changed) it
 * composes showSheet again.
 */
package unnamed

/** Composes ComposeScreensKt's empty state again (kind 16). */
class IntRestartLambda(private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        when (kind) {
            // The changedArg given to invoke is not read; only the stored changed value, with bit
            // 1 or-ed in, reaches updateChangedFlags.
            16 -> ComposeScreensKt.showEmptyState(ComposeHelpers.updateChangedFlags(changed or 1), composer as Composer)
            else -> throw IllegalStateException("No restart of kind $kind")
        }
        return Unit
    }
}

/** Composes My List's grid again (kind 13): (items, filterOptions, onFilterSelected, modifier, changed). */
class ComposableRestartLambda(
    private val items: List<*>,
    private val filterOptions: List<*>,
    private val onFilterSelected: Function1<*, *>,
    private val modifier: Modifier3,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        when (kind) {
            13 -> ComposeScreensKt.showFilterList(items, filterOptions, onFilterSelected, modifier, composer as Composer,
                ComposeHelpers.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("No restart of kind $kind")
        }
        return Unit
    }
}

/** Composes My List's content for its view model again (kind 26). */
class ViewModelContentRestart(private val viewModel: MyListViewModel, private val onEvent: Function1<*, *>, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        when (kind) {
            26 -> ComposeScreensKt.showViewModelContent(viewModel, onEvent, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("No restart of kind $kind")
        }
        return Unit
    }
}

/**
 * My List's sheet. (onAction, state): its content: loading, the error with a retry, or the grid of the
 * watching and favorite movies. (state, onAction, changed): composes the sheet again.
 */
class SheetContentLambda private constructor(private val state: MyListState, private val onAction: Function1<Any?, Any?>, private val changed: Int, private val restart: Boolean) :
    Function2<Any?, Any?, Any?> {
    /**
     * Content form: restart is false, so invoke chooses what to show from the state.
     */
    constructor(onAction: Function1<Any?, Any?>, state: MyListState) : this(state, onAction, 0, false)
    /**
     * Restart form: invoke calls showSheet again, whatever the state holds.
     */
    constructor(state: MyListState, onAction: Function1<Any?, Any?>, changed: Int) : this(state, onAction, changed, true)

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as Composer
        // Restart is checked first, and loading before error, so a state with both flags set shows
        // only the spacer.
        when {
            restart -> ComposeScreensKt.showSheet(state, onAction, c, ComposeHelpers.updateChangedFlags(changed or 1))
            state.isLoading -> SpacerBox.box(0, 1, c, null)
            state.isError -> StateViews.showError("Something went wrong", null, "Retry", { onAction.invoke(MyListAction.Retry) }, c, 0)
            else -> ComposeScreensKt.showFilterList(state.watchingMovies.orEmpty(), state.favoriteMovies.orEmpty(), onAction, Modifier3, c, 0)
        }
        return Unit
    }
}
