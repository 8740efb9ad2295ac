package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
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
