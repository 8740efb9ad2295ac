package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import base.BaseViewModel
import java.time.Instant

/*
 * The composables and callbacks that ContentLambda's cases call or restart (cases 4, 5, 9, 13, 23) and
 * that no file holds.
 */

/** A list of items (a screen's categories), each a button that hands its item to onItemClick. */
object ItemListScreen {
    /** ContentLambda case 4 composes it again. */
    @JvmStatic fun renderItemList(items: List<*>, padding: PaddingValues, onItemClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001104)
        LazyColumn(contentPadding = padding) {
            items(items.size) { index ->
                val item = items[index]
                TextButton(onClick = { onItemClick.invoke(item) }) { Text(item.toString()) }
            }
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(items, padding, onItemClick, 0)
    }
}

/** A leading slot and the content beside it, in a row. */
object SlotLayout {
    /** ContentLambda case 9 composes it again. */
    @JvmStatic fun render(leading: ComposableSlot, modifier: Modifier3, content: ComposableSlot, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001109)
        Row(modifier = modifier) {
            leading.invoke(composer, 0)
            content.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(leading, modifier, content, 9)
    }
}

/** When something is scheduled (its instant), tappable. */
object ScheduleButton {
    /** ContentLambda case 13 composes it again. */
    @JvmStatic fun render(schedule: Instant, onClick: Function0<*>, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001113)
        Text(schedule.toString(), modifier = modifier.clickable { onClick.invoke() })
        composer.endRestartGroup()?.updateBlock = ContentLambda(schedule, onClick, modifier, 13)
    }
}

/** A countdown's formatter (kind 3): remaining milliseconds as the timer text; [instant] is the countdown's own target. */
class InstantCallback(@JvmField val instant: Instant?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(millis: Any?): Any? = when (kind) {
        3 -> TimerFormatter.INSTANCE.timer(millis as Long)
        else -> throw IllegalStateException("No formatter of kind $kind")
    }
}

/** When a timed offer ends; null when it has no end of its own. */
class TimerConfig(@JvmField val targetTime: Instant?)

/** The player's option pickers. */
object PlayerOptionSelectors {
    /** The audio languages, each a button; the selected one is marked. ContentLambda case 23 holds it as content. */
    @JvmStatic fun renderPrimary(options: List<*>, selected: AudioLanguage, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1745001123)
        Column {
            options.forEach { option ->
                TextButton(onClick = { onSelect.invoke(option) }) {
                    Text(if (option == selected) "$option (selected)" else option.toString())
                }
            }
        }
        composer.endGroup(false)
    }
}

/** A picked audio language (kind 0): handed to onLanguageChange, then the picker ([open]) closes. */
class LanguageSelectCallback(@JvmField val kind: Int, @JvmField val open: MutableState<Any?>, @JvmField val onLanguageChange: Function1<Any?, Any?>) :
    Function1<Any?, Any?> {
    override fun invoke(language: Any?): Any? = when (kind) {
        0 -> {
            onLanguageChange.invoke(language)
            open.value = false
            Unit
        }
        else -> throw IllegalStateException("No callback of kind $kind")
    }
}

/** A tappable slot in the given colours (case 10 composes it again). */
object SlotButton {
    @JvmStatic fun render(onClick: Function0<*>, colors: ButtonColors, content: ComposableSlot, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001110)
        Row(modifier = Modifier3.clickable { onClick.invoke() }) {
            content.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(onClick, colors, content, 10)
    }
}

/** A box that draws its spec, then its content (case 11), and a content node's body (case 12). */
object LayoutBlocks {
    @JvmStatic fun container(modifier: Modifier3, spec: ContentRenderer, content: ComposableSlot, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001111)
        Box(modifier = modifier) {
            spec.render(0, composer)
            content.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(modifier, spec, content, 11)
    }

    /** The screen's content with a way back ([navigator]). */
    @JvmStatic fun content(content: Any?, navigator: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1745001112)
        TextButton(onClick = { navigator.invoke() }) { Text("Back") }
        @Suppress("UNCHECKED_CAST")
        (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
        composer.endGroup(false)
    }
}

/** A view model's screen: its navigation, and a button that completes it (case 18 composes it again). */
object ViewModelContents {
    @JvmStatic fun render(navigation: NavigationAction, viewModel: BaseViewModel<*>, onComplete: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001118)
        Column {
            TextButton(onClick = { navigation.invoke() }) { Text("Back") }
            TextButton(onClick = { onComplete.invoke() }) { Text("Done") }
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(navigation, viewModel, onComplete, 18)
    }
}

/** The main screen under the app's view model (case 20 composes it again). */
object MainScreenHost {
    @JvmStatic fun render(host: com.briroto.video.ui.AppScreenViewModel, viewModel: SettingsViewModel2, callbacks: ListCallbacks, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001120)
        com.briroto.video.ui.feature.main.MainScreen(viewModel, callbacks, composer, 0)
        composer.endRestartGroup()?.updateBlock = ContentLambda(host, viewModel, callbacks, 20)
    }
}

/** A destination's content (case 21 composes it again). */
object EntryContent {
    @JvmStatic fun render(entry: androidx.navigation.NavBackStackEntry, provider: ProviderLambda, content: ComposableSlot, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001121)
        content.invoke(composer, 0)
        composer.endRestartGroup()?.updateBlock = ContentLambda(entry, provider, content, 21)
    }
}

/** A time, tappable, with a second action beside it (case 25 composes it again). */
object TimedHint {
    @JvmStatic fun render(time: Instant, onTap: Function0<*>, onSwipe: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001125)
        Row {
            TextButton(onClick = { onTap.invoke() }) { Text(time.toString()) }
            TextButton(onClick = { onSwipe.invoke() }) { Text("Next") }
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(time, onTap, onSwipe, 25)
    }
}

/** Two actions in a row (case 26 composes it again). */
object IconActions {
    @JvmStatic fun render(modifier: Modifier3, onClick: Function0<*>, onIcon: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001126)
        Row(modifier = modifier) {
            TextButton(onClick = { onClick.invoke() }) { Text("Open") }
            TextButton(onClick = { onIcon.invoke() }) { Text("More") }
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(modifier, onClick, onIcon, 26)
    }
}

/** A list of options, each a button; the selected one is marked (case 27 composes it again). */
object SelectionList {
    @JvmStatic fun render(selection: SelectionModel, onSelect: Function1<Any?, Any?>, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001127)
        Column(modifier = modifier) {
            selection.options.forEach { option ->
                TextButton(onClick = { onSelect.invoke(option) }) {
                    Text(if (option == selection.selected) "$option (selected)" else option.toString())
                }
            }
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(selection, onSelect, modifier, 0, 27)
    }
}

/** The player's track picker (ContentLambda's default branch composes it again, as kind 29). */
object PlayerTrackSelector {
    @JvmStatic fun renderSecondary(selection: TrackSelection, onSelect: Function1<Any?, Any?>, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001129)
        Column(modifier = modifier) {
            selection.options.forEach { option ->
                TextButton(onClick = { onSelect.invoke(option) }) {
                    Text(if (option == selection.selected) "$option (selected)" else option.toString())
                }
            }
        }
        composer.endRestartGroup()?.updateBlock = ContentLambda(selection, onSelect, modifier, 0, 29)
    }
}
