package unnamed

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/*
 * What ContentLambda2's bodies hand each other and call: the states and slots of the small composables it restarts
 * (movie widgets, the timed content, form, list and dialog sections), the device size and impression tracker
 * locals, the movie card's cover and the lambdas its bodies build. Each composable shows its state's values as nodes.
 */

// ---- locals ----

/** The device size's composition local (the fixed size DeviceSizeSpec holds). */
object DeviceSizeLocals {
    @JvmField
    val LocalDeviceSize = CompositionLocal { DeviceSizeSpec() }
}

/** The app's state, as the activity provides it to the composition (LocalAppState). */
class AppState

/** Tells which movies were shown: each movie id once. */
class MovieImpressionTracker {
    private val seen = LinkedHashSet<MovieId>()

    /** Records that movie was shown; false if it was already. */
    @Synchronized
    fun track(movie: MovieId): Boolean = seen.add(movie)

    @Synchronized
    fun shown(): List<MovieId> = ArrayList(seen)
}

/** The movie impression tracker's composition local: none until the activity provides it. */
object ImpressionLocals {
    @JvmField
    val LocalImpressionTracker = CompositionLocal<MovieImpressionTracker?> { null }

    /** What a movie's cover calls when it is shown: the tracker records the movie. */
    @JvmStatic
    fun impressionAction(movie: MovieId, composer: Composer): () -> Unit {
        val tracker = composer.current(LocalImpressionTracker) as MovieImpressionTracker?
        return { tracker?.track(movie) }
    }
}

// ---- the movie card ----

/** Which badge a cover shows: the movie's first attribute. */
val Movie.coverStyle: Attribute? get() = badge

/** The cover's place among the covers it is shown with: a lone card is the first. */
val Movie.coverIndex: Int get() = 0

/** The key that a movie's saved state is kept under. */
data class MovieKey(val id: MovieId)

object CoverStyles {
    /** A cover's badge text, or none. */
    @JvmStatic
    fun styleFor(badge: Attribute?): String? = badge?.toString()
}

object CoverImages {
    /** A cover: (url, badge, modifier, flag, shape, onShown, index, composer, changed, defaults); onShown runs when it is shown. */
    @JvmStatic
    fun cover(url: String, badge: String?, modifier: Modifier3, flag: Boolean, shape: Any?, onShown: () -> Unit, index: Int,
              composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(-1580233297)
        emitNode("Image", modifier then SemanticsElement(description = url)) {
            if (badge != null) emitNode("Text", Modifier3 then TextElement(badge))
        }
        composer.sideEffect(onShown)
        composer.endGroup(false)
    }
}

/** A list copied, as a saved state's initial value. */
class ListCopyLambda(@JvmField val list: List<*>, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = ArrayList(list)
}

// ---- movie widgets ----

/** A movie or an episode as the player's state names it: its id and title. */
class PlayerItem(@JvmField val id: String, @JvmField val title: String)

/** The player screen's state: the movie and the episode it plays. */
class PlayerScreenState(@JvmField val movie: PlayerItem, @JvmField val episode: PlayerItem)

/** The player controls' state: whether it plays. */
class ControlsState(@JvmField val playing: Boolean)

/** What the player controls send: play or pause. */
sealed interface ControlsEvent {
    data object Play : ControlsEvent
    data object Pause : ControlsEvent
}

object MovieWidgets {
    /** The detail's switch. */
    @JvmStatic
    fun detailSection(state: DetailState, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(1203384005)
        androidx.compose.material3.Switch(state.enabled, null, modifier)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> detailSection(state, modifier, c as Composer, changed or 1) }
    }

    /** The player's title line. */
    @JvmStatic
    fun playerSection(state: PlayerScreenState, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1738270183)
        emitNode("Text", Modifier3 then TextElement("${state.movie.title} ${state.episode.title}"))
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> playerSection(state, onEvent, c as Composer, changed or 1) }
    }

    /** The play/pause button. */
    @JvmStatic
    fun controlsSection(state: ControlsState, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-329409155)
        val label = if (state.playing) "Pause" else "Play"
        emitNode("Button", Modifier3 then TextElement(label) then ClickableElement(true, null, "button") {
            onEvent(if (state.playing) ControlsEvent.Pause else ControlsEvent.Play)
        })
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> controlsSection(state, onEvent, c as Composer, changed or 1) }
    }

    /** The overlay shown over the paused player. */
    @JvmStatic
    fun overlaySection(state: ControlsState, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(1867463237)
        if (!state.playing) emitNode("Box", modifier then SemanticsElement(description = "paused"))
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> overlaySection(state, modifier, c as Composer, changed or 1) }
    }

    /** The movie's tags, each tappable: (onTagClick, tags, maxLines, modifier, composer, changed, defaults). */
    @JvmStatic
    fun tagRow(onTagClick: (Any?) -> Unit, tags: List<*>, maxLines: Int, modifier: Modifier3, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-97313521)
        emitNode("Row", modifier) {
            for (tag in tags) {
                val name = (tag as? Track)?.name ?: tag.toString()
                emitNode("Text", Modifier3 then TextElement(name) then ClickableElement(true, null, "button") { onTagClick(tag) })
            }
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            tagRow(onTagClick, tags, maxLines, modifier, c as Composer, changed or 1, defaults)
        }
    }
}

// ---- timed content ----

/** A panel of the player with a title and, until endsAt, a countdown. */
class PlayerPanelState(@JvmField val title: String, @JvmField val endsAt: Instant?)

/** A countdown to endsAt. */
class CountdownState(@JvmField val endsAt: Instant)

/** The countdown's clock format (ComposeLambda7's and ContentLambda2's timer references call it); TimeFormats is its second name. */
object ClockFormatter {
    /** millis as m:ss, or h:mm:ss when withHours or an hour or more. */
    @JvmStatic
    fun timer(millis: Long, withHours: Boolean): String {
        val total = (if (millis < 0) 0 else millis) / 1000
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        return if (withHours || hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
        else String.format("%d:%02d", minutes, seconds)
    }
}

/** A reference to ClockFormatter.timer as (millis) -> text: (arity, receiver, owner, name, signature, flags, kind); TimerFunction is its second name. */
class TimerFunctionRef(
    @JvmField val arity: Int, @JvmField val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = ClockFormatter.timer(p1 as Long, false)
}

typealias TimeFormats = ClockFormatter
typealias TimerFunction = TimerFunctionRef

object TimedContent {
    /** The panel's title and, while it lasts, its countdown. */
    @JvmStatic
    fun content(state: PlayerPanelState, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1489140375)
        emitNode("Column", modifier) {
            emitNode("Text", Modifier3 then TextElement(state.title))
            val endsAt = state.endsAt
            if (endsAt != null) countdown(endsAt, {}, { ClockFormatter.timer(it as Long, false) }, null, null, null, composer, 0, 56)
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> content(state, modifier, c as Composer, changed or 1) }
    }

    /**
     * The time left until endsAt, formatted, counting down each second; onFinish runs once it is over:
     * (endsAt, onFinish, format, modifier, style, color, composer, changed, defaults).
     */
    @JvmStatic
    fun countdown(endsAt: Instant, onFinish: () -> Unit, format: (Any?) -> Any?, modifier: Modifier3?, style: Any?, color: Any?,
                  composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(1357019441)
        var left = composer.rememberedValue()
        if (left === Composer.Empty) {
            left = SnapshotState(Duration.between(Instant.now(), endsAt).toMillis())
            composer.updateRememberedValue(left)
        }
        @Suppress("UNCHECKED_CAST") val millis = left as SnapshotState<Long>
        emitNode("Text", (modifier ?: Modifier3) then TextElement(format(millis.value).toString()))
        val tick: suspend CoroutineScope.() -> Unit = {
            while (true) {
                val remaining = Duration.between(Instant.now(), endsAt).toMillis()
                millis.value = remaining
                if (remaining <= 0) {
                    onFinish()
                    break
                }
                delay(remaining % 1000 + 1)
            }
        }
        Effects.launched(composer, endsAt, tick as Function2<*, *, *>)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            countdown(endsAt, onFinish, format, modifier, style, color, c as Composer, changed or 1, defaults)
        }
    }
}

// ---- form, list, card, dialog and panel sections ----

/** Options, one of them selected. */
class OptionListState(@JvmField val options: List<String>, @JvmField val selected: Int)

/** A form's field values, by key. */
class FormState {
    private val values = HashMap<String, SnapshotState<String>>()

    fun value(key: String): SnapshotState<String> = values.getOrPut(key) { SnapshotState("") }
}

/** A form field: its key and label. */
class FieldSpec(@JvmField val key: String, @JvmField val label: String)

object FormSections {
    /** The options, each tappable; onSelect is handed the tapped option's index. */
    @JvmStatic
    fun optionList(state: OptionListState, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-683745295)
        emitNode("Column", Modifier3) {
            state.options.forEachIndexed { index, option ->
                val label = if (index == state.selected) "$option (selected)" else option
                emitNode("Text", Modifier3 then TextElement(label) then ClickableElement(true, null, "button") { onSelect(index) })
            }
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> optionList(state, onSelect, c as Composer, changed or 1) }
    }

    /** The field's text field, its value kept in the form. */
    @JvmStatic
    fun formField(state: FormState, field: FieldSpec, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1004573265)
        val value = state.value(field.key)
        androidx.compose.material3.TextField(value.value, { value.value = it }, label = field.label)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> formField(state, field, c as Composer, changed or 1) }
    }
}

object ListSections {
    /** The items, those in selected marked. */
    @JvmStatic
    fun itemList(items: List<*>, selected: Collection<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1589934287)
        emitNode("Column", Modifier3) {
            for (item in items) {
                emitNode("Text", Modifier3 then TextElement(if (item in selected) "$item (selected)" else item.toString()))
            }
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> itemList(items, selected, c as Composer, changed or 1) }
    }
}

/** What a dialog's buttons do. */
class DialogActions(@JvmField val onConfirm: () -> Unit, @JvmField val onDismiss: () -> Unit)

object DialogSections {
    /** The dialog open over the screen, if one is, with its confirm and dismiss buttons. */
    @JvmStatic
    fun dialogContent(state: DialogState, actions: DialogActions, composer: Composer, changed: Int) {
        composer.startRestartGroup(2061402113)
        val dialog = state.dialog
        if (dialog != null) {
            emitNode("Dialog", Modifier3 then TextElement(dialog.toString())) {
                emitNode("Button", Modifier3 then TextElement("OK") then ClickableElement(true, null, "button", actions.onConfirm))
                emitNode("Button", Modifier3 then TextElement("Cancel") then ClickableElement(true, null, "button", actions.onDismiss))
            }
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> dialogContent(state, actions, c as Composer, changed or 1) }
    }
}

/** A panel: its title and whether it is open. */
class PanelModel(@JvmField val title: String, @JvmField val expanded: Boolean)

/** The panel's title, a tap handing onChange whether it is to open. */
fun StateSavers.panel(model: PanelModel, onChange: (Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1160829425)
    emitNode("Text", Modifier3 then TextElement(model.title) then ClickableElement(true, null, "button") { onChange(!model.expanded) })
    composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> panel(model, onChange, c as Composer, changed or 1) }
}

// ---- slots ----

class HeaderModel(@JvmField val title: String)
class BannerModel(@JvmField val text: String)
class FooterModel(@JvmField val text: String)

/** A screen's header, banner and footer slots: each renders its model. */
fun interface HeaderSlot {
    fun render(model: HeaderModel, composer: Composer, changed: Int)
}

fun interface BannerSlot {
    fun render(model: BannerModel, composer: Composer, changed: Int)
}

fun interface FooterSlot {
    fun render(model: FooterModel, composer: Composer, changed: Int)
}

// ---- images ----

/** An image shown by url. */
class ImageItem(@JvmField val imageUrl: String)

// ---- lambdas ----

/** A click handing item to onClick: (onClick, item, kind), or as ContentLambda2 builds it (kind, onClick, item). */
class ItemClickLambda(@JvmField val onClick: Function1<*, *>, @JvmField val item: Any?, @JvmField val kind: Int) : Function0<Unit> {
    constructor(kind: Int, onClick: Function1<*, *>, item: Any?) : this(onClick, item, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as Function1<Any?, Any?>).invoke(item)
    }
}

/** The watch-next ad button's content while the delay runs: the time left until the ad can be watched. */
class AdContentLambda(@JvmField val ad: WatchNextAd, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val endsAt = ad.adDelayEndAt
        if (endsAt != null) {
            TimedContent.countdown(endsAt, {}, { ClockFormatter.timer(it as Long, false) }, null, null, null, composer as Composer, 0, 56)
        }
        return Unit
    }
}

/** The search field's effect, restarted with each query: (onQueryChange, continuation, kind); what it did with onQueryChange is not known, so it does nothing. */
class EffectLambda(@JvmField val onQueryChange: (Any?) -> Unit, @JvmField val continuation: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** A value change that is dropped (the field shows the query it is handed). */
class ValueLambda(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}
