package unnamed

import androidx.compose.runtime.MutableState

/*
 * What ComposeLambda's kinds call and no other file holds. Kinds 3 and 5 are the restart blocks of
 * the composables below (each sets its ComposeLambda kind as its restart block); kinds 1, 6, 7 and
 * the default one are the content of screens that no source file holds, and the classes they
 * build are here. What each composable shows beyond its parameters is not known, so each shows
 * its parameters' values and wires its callbacks, and no more.
 */

/** The search field's search action (kind 1): asks the search screen's model to search for the query that it holds. */
class QueryHandler(@JvmField val onAction: Function1<Any?, *>, @JvmField val state: SearchState) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        onAction.invoke(SearchActions.Submit)
        return Unit
    }
}

/** A row with an action: tapping it runs onClick; onChange is handed the row's value (kind 3 restarts it). */
object ActionScreens {
    @JvmStatic
    fun actionRow(onClick: Function0<*>, onChange: Function1<*, *>, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1204931062)
        emitNode("Row", modifier then ClickableElement(true, null, "button") { onClick.invoke() })
        composer.endRestartGroup()?.updateBlock = ComposeLambda(onClick, onChange, modifier, 3)
    }
}

/** A sheet over a loader's settings: its choice goes to onResult, closing it to onDismiss (kind 5 restarts it). */
object LoaderScreens {
    @JvmStatic
    fun loaderContent(loader: LoaderDelegate, onResult: Function1<Any?, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1662046209)
        emitNode("Column", Modifier3 then SemanticsElement(testTag = "loader_sheet")) {
            emitNode("Button", Modifier3 then SemanticsElement(testTag = "loader_apply")
                then ClickableElement(true, null, "button") { onResult.invoke(loader) })
            emitNode("Button", Modifier3 then SemanticsElement(testTag = "loader_dismiss")
                then ClickableElement(true, null, "button") { onDismiss.invoke() })
        }
        composer.endRestartGroup()?.updateBlock = ComposeLambda(loader, onResult, onDismiss, 5)
    }
}

/**
 * The item list (kind 6): each item's movie title; tapping an item opens it (onItemClick with its
 * MovieId), its favourite toggle marks it (onFavorite with its id). onItemShown takes the index of the
 * item that the list shows as it pages; the stand-in does not page, so it is not called.
 */
object LibraryScreens {
    @JvmStatic
    fun libraryList(state: LibraryState, onItemClick: Function1<Any?, *>, onFavorite: Function1<Any?, *>, onItemShown: Function1<Any?, *>,
                    composer: Composer, changed: Int) {
        composer.startRestartGroup(-407213364)
        emitNode("Column", Modifier3 then SemanticsElement(testTag = "library_list")) {
            state.items.forEachIndexed { index, item ->
                val movie = item.details
                emitNode("Column", Modifier3 then SemanticsElement(testTag = "library_item_$index")
                    then ClickableElement(true, null, "button") { onItemClick.invoke(movie.id) }) {
                    emitNode("Text", Modifier3 then TextElement(movie.title))
                    emitNode("Checkbox", Modifier3 then SemanticsElement(description = "favorite")
                        then ToggleElement(item.status.isFavorite, true) { onFavorite.invoke(movie.id.value) })
                }
            }
        }
        composer.endRestartGroup()
    }
}

/** An option picker (default kind): the model's options, the selected one (else the default) marked; tapping one sends its id. */
object PickerScreens {
    @JvmStatic
    fun optionPicker(defaultOption: SelectionOption?, model: SelectionState, onSelect: Function1<Any?, *>, composer: Composer, changed: Int) {
        composer.startRestartGroup(877601518)
        val selected = model.selected ?: defaultOption?.id
        emitNode("Column", Modifier3 then SemanticsElement(testTag = "option_picker")) {
            for (option in model.options) {
                emitNode("RadioButton", Modifier3 then TextElement(option.title)
                    then ToggleElement(option.id == selected, true) { onSelect.invoke(option.id) })
            }
        }
        composer.endRestartGroup()
    }
}

/** Kind 6's item tap (built as kind 7): opens the item. The view model it captures takes no part. */
class PairedCallback(@JvmField val kind: Int, @JvmField val onOpen: Function1<Any?, *>, @JvmField val viewModel: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        onOpen.invoke(value)
        return Unit
    }
}

/** A remembered state and a callback (kind 1: a switch's checked state; kind 2: a picker's selection): the value heard is kept, then handed on. */
class StateToggle(@JvmField val kind: Int, @JvmField val state: MutableState<Any?>, @JvmField val callback: Function1<Any?, *>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        state.value = value
        callback.invoke(value)
        return Unit
    }
}

/** What the coin purchase's confirmation (kind 7) shows: an icon (a drawable), the price in coins, and whether auto-unlock starts on. */
data class PurchaseSnapshot(@JvmField val icon: Int, @JvmField val amount: Int, @JvmField val enabled: Boolean)

/** The coin purchase confirmation's parts: its icon, and its button's content. */
object CoinPurchaseParts {
    /** The icon (a drawable id): (icon, changed, composer, modifier). */
    @JvmStatic
    fun render(icon: Int, changed: Int, composer: Composer, modifier: Modifier3) =
        Spacers.image(PainterResources.painterResource(icon, 0, composer), SizeModifiers.size(modifier, 48.0f), null, null, 1.0f, null, composer, 0, 0)

    /** The continue button's content: its label. */
    @JvmField
    val buttonContent: Function2<Any?, Any?, Any?> = { _, _ -> emitNode("Text", Modifier3 then TextElement("Continue")); Unit }
}

/**
 * Two screens' content hosts (kinds 2 and 4 restart them): the screen's content slot, and a back
 * button running its navigation action. What else the screens show from their view models is not known.
 */
object ScreenContents {
    @JvmStatic
    fun subscriptionContent(viewModel: SubscriptionViewModel, slot: ContentSlot, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1969357112)
        content("subscription_content", slot, onBack, composer)
        composer.endRestartGroup()?.updateBlock = ComposeLambda(viewModel, slot, onBack, 2)
    }

    @JvmStatic
    fun browseContent(viewModel: base.BaseViewModel<*>, slot: ContentSlot, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1336502155)
        content("browse_content", slot, onBack, composer)
        composer.endRestartGroup()?.updateBlock = ComposeLambda(viewModel, slot, onBack, 4)
    }

    private fun content(tag: String, slot: ContentSlot, onBack: Function0<*>, composer: Composer) {
        emitNode("Column", Modifier3 then SemanticsElement(testTag = tag)) {
            emitNode("IconButton", Modifier3 then SemanticsElement(description = "back")
                then ClickableElement(true, null, "button") { onBack.invoke() })
            slot.content(composer, 0)
        }
    }
}
