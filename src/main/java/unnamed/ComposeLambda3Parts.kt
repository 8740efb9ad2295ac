package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

/*
 * What ComposeLambda3's bodies name and no file holds: the player's control bar and info section, the auth form,
 * the movie grid item's card, the player-mode card, the panel and the VIP banner's button, with the lambdas that
 * they remember.
 */

/** A body's content padding (the scaffold's inner padding handed to a content lambda). */
typealias ItemState = PaddingValues

/** Whether the player holds the screen or plays behind it. */
typealias BlockingMode = PlayerStatus

/** The player mode that a mode card picks. */
typealias ModeOption = PlayerStatus

/** The auth screen's state that the auth form shows. */
typealias UserState = AuthState

/** A player-mode card: the mode it stands for and whether it is the selected one. */
class Config(@JvmField val mode: BlockingMode, @JvmField val selected: Boolean)

/** Whether the panel shows. */
class ZeroConfig(@JvmField val visible: Boolean)

/** Choices the viewer picks one of (episodes, audio languages...), and the picked one. */
class ChoiceGroup(@JvmField val items: List<*>, @JvmField val selected: Any?)

/** Whether the viewer liked (primary) and saved (secondary) the movie. */
class MovieFlags(@JvmField val primary: Boolean, @JvmField val secondary: Boolean)

/** What the player's control bar and info section show. */
class PlayerControls(
    @JvmField val movie: Movie,
    @JvmField val actionFlags: MovieFlags,
    @JvmField val itemGroup: ChoiceGroup?,
    @JvmField val optionGroup: ChoiceGroup?,
    @JvmField val sectionData: Any?,
    @JvmField val sectionState: Any?,
    @JvmField val sectionExtra: Any?,
)

/** The movie's likes, shown beside the like button. */
val Movie.primaryCount: Int get() = likesCount

/** The movie's saves, shown beside the save button. */
val Movie.secondaryCount: Int get() = favoritesCount

/** A test tag of an item in a list: prefix, name and index. */
fun StringHelpers.indexedKey(index: Int, prefix: String, name: String): String = "${prefix}_${name}_$index"

/** A list of choices that the control bar opens: picking one hands it on, dismissing closes it. */
class ListSelector(@JvmField val group: ChoiceGroup, @JvmField val onSelect: Function1<*, *>, @JvmField val onDismiss: Function0<*>)

/** The options that the control bar opens: picking one hands it on, dismissing closes it. */
class OptionSelector(@JvmField val group: ChoiceGroup, @JvmField val onSelect: Function1<*, *>, @JvmField val onDismiss: Function0<*>)

/** What a control of the player hands to the screen: which control ([control]) and the value picked, if any. */
data class ControlEvent(val control: Int, val value: Any?)

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.send(event: Any?) {
    (this as Function1<Any?, Any?>).invoke(event)
}

/** A picked choice: kind 0 from the list, 1 from the options. */
class EventLambda(@JvmField val function: Function1<*, *>, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = function.send(ControlEvent(kind, value))
}

/** A tapped control: kinds 0 and 1 dismiss the list and the options, 2 and 3 like and save, 5 and 6 the bar's other buttons. */
class ActionLambda(@JvmField val function: Function1<*, *>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = function.send(ControlEvent(kind, null))
}

/** A tapped card (kind 2): hands its option on. */
class PairActionLambda(@JvmField val function: Function1<*, *>, @JvmField val value: Any?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = when (kind) {
        2 -> function.send(value)
        else -> throw IllegalStateException("No action of kind $kind")
    }
}

/** The text of a movie's tags (kind 3): their titles, comma-separated. */
class TagListLambda(@JvmField val tags: List<*>, @JvmField val kind: Int) : Function0<String> {
    override fun invoke(): String = when (kind) {
        3 -> tags.joinToString(", ") { (it as? Track)?.name ?: it.toString() }
        else -> throw IllegalStateException("No text of kind $kind")
    }
}

/** A player-mode card's content: its mode, marked when selected. */
class ModeCardLambda(@JvmField val kind: Int, @JvmField val config: Config, @JvmField val function: Function1<*, *>) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(if (config.selected) "${config.mode} (selected)" else config.mode.toString())
        return Unit
    }
}

/** The group of elements that a movie card shares its poster with (none in the stand-in's host). */
class MeasureScope2(@JvmField val group: Any?)

object SnapshotProvider2 {
    @JvmField val local = CompositionLocal { MeasureScope2(null) }
}

object MovieUi {
    /** modifier, tagged with the shared group when there is one. */
    @JvmStatic fun withGroup(modifier: Modifier3, group: Any?): Modifier3 =
        if (group == null) modifier else TagModifiers.testTag(modifier, group.toString())

    /** A rating as shown on a card: one decimal. */
    @JvmStatic fun ratingOf(rating: Double): String = String.format(java.util.Locale.US, "%.1f", rating)
}

object MovieActions {
    /** What opening the movie does: nothing more than the card's click (the card tells its id). */
    @JvmStatic fun rememberOpenAction(movieId: Any?, composer: Composer): Any? = movieId
}

object MovieCards {
    /** A movie's poster card: the poster, its badge, rating and title. */
    @JvmStatic fun PosterCard(url: String, rating: String, title: String, modifier: Modifier3, maxLines: Int, group: Any?,
                              badge: Attribute?, openAction: Any?, composer: Composer, changed: Int, defaults: Int) {
        Column(modifier = modifier) {
            BasicWidgets.Picture(url, Modifier3, null, null, 1f, null, composer, 0, 0)
            if (badge != null) Text(badge.title)
            Text(rating)
            Text(title, maxLines = maxLines)
        }
    }
}

object PlayerWidgets {
    /** Like and save with their counts, the bar's two other buttons, and the open list or options. */
    @JvmStatic fun ControlBar(liked: Boolean, likes: Int, onLike: Function0<*>, saved: Boolean, saves: Int, onSave: Function0<*>,
                              onFifth: Function0<*>, onSixth: Function0<*>, modifier: Modifier3, options: OptionSelector?,
                              list: ListSelector?, composer: Composer, changed: Int, defaults: Int) {
        Column(modifier = modifier) {
            Row {
                TextButton(onClick = { onLike.invoke() }) { Text(if (liked) "Liked $likes" else "Like $likes") }
                TextButton(onClick = { onSave.invoke() }) { Text(if (saved) "Saved $saves" else "Save $saves") }
                TextButton(onClick = { onFifth.invoke() }) { Text("Share") }
                TextButton(onClick = { onSixth.invoke() }) { Text("Episodes") }
            }
            if (options != null) Choices(options.group, options.onSelect, options.onDismiss)
            if (list != null) Choices(list.group, list.onSelect, list.onDismiss)
        }
    }

    private fun Choices(group: ChoiceGroup, onSelect: Function1<*, *>, onDismiss: Function0<*>) {
        Column {
            group.items.forEach { item ->
                TextButton(onClick = { onSelect.send(item) }) {
                    Text(if (item == group.selected) "$item (selected)" else item.toString())
                }
            }
            TextButton(onClick = { onDismiss.invoke() }) { Text("Close") }
        }
    }

    /** The movie's info under the player: its data, state and extra, each a line. */
    @JvmStatic fun InfoSection(data: Any?, state: Any?, extra: Any?, player: VideoPlayer, function: Function1<*, *>,
                               modifier: Modifier3, composer: Composer, changed: Int) {
        Column(modifier = modifier) {
            listOf(data, state, extra).filterNotNull().forEach { Text(it.toString()) }
        }
    }

    /** A movie's tags under its card. */
    @JvmStatic fun TagsText(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3, text: String, style: Any?) {
        Text(text, modifier = modifier)
    }

    /** A switch; a tap hands the tap on. */
    @JvmStatic fun ToggleRow(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3, onClick: Function0<*>, checked: Boolean) {
        Switch(checked, { onClick.invoke() }, modifier = modifier)
    }
}

object LayoutDefaults {
    @JvmField val top = Arrangement.Top
    @JvmField val start = Arrangement.Start

    /** The auth screen's form: what it signs in with, and a button that hands the auth type on. */
    @JvmStatic fun AuthForm(provider: Any?, state: UserState, function: Function1<*, *>, modifier: Modifier3, composer: Composer, changed: Int) {
        Column(modifier = modifier) {
            Text(state.authType.toString())
            TextButton(onClick = { function.send(state.authType) }, enabled = !state.isLoading) { Text("Continue") }
        }
    }
}

object CardWidgets {
    /** A card that a tap selects: (onClick, highlighted, selected, modifier, enabled, colors, content, composer, changed, defaults). */
    @JvmStatic fun SelectableCard(onClick: Function0<*>, highlighted: Boolean, selected: Boolean, modifier: Modifier3, enabled: Boolean,
                                  colors: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        Column(modifier = modifier.then(ClickModifiers.clickable(Modifier3, false, null, onClick, 15))) {
            @Suppress("UNCHECKED_CAST")
            (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
        }
    }
}

object PanelWidgets {
    /** A panel with a close button and a button that hands its choice on. */
    @JvmStatic fun Panel(onClose: Function0<*>, onChoose: Function1<*, *>, modifier: Modifier3?, composer: Composer, changed: Int) {
        Row(modifier = modifier ?: Modifier3) {
            TextButton(onClick = { onChoose.send(true) }) { Text("OK") }
            TextButton(onClick = { onClose.invoke() }) { Text("Close") }
        }
    }
}

object ButtonWidgets {
    /** A button with text: (text, onClick, modifier, loading, changed bits, colors, composer, changed, defaults). */
    @JvmStatic fun ActionButton(text: String, onClick: Function0<*>, modifier: Modifier3, loading: Boolean, flags: Int, colors: Any?,
                                composer: Composer, changed: Int, defaults: Int) {
        TextButton(onClick = { onClick.invoke() }, modifier = modifier, enabled = !loading) { Text(text) }
    }
}
